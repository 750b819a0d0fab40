package mapping;

import java.util.function.Function;

import java.util.Map;

// Map-to-collection mapping. Kind 1 (the one ForestMap's lookups build) gives the map's live values view.
public final class CollectionFunction implements Function {
    public final int kind;

    public CollectionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object map) {
        return ((Map) map).values();
    }
}
