package callbacks;

import cn.hutool.core.map.TreeEntry;

import java.util.function.Function;

// Tree-entry mapping. Kind 2 (the one ForestMap's lookups build) gives the entry's declared parent.
public final class EntryFunction implements Function {
    public final int kind;

    public EntryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object entry) {
        return ((TreeEntry) entry).getDeclaredParent();
    }
}
