/*
 * Adapts Hashids.i to an IntFunction by passing each int argument together with the char array
 * captured at construction.
 */
package hashids;

import cn.hutool.core.codec.Hashids;

import java.util.function.IntFunction;

public final class CharArrayIndex implements IntFunction {
    public final char[] chars;

    public CharArrayIndex(char[] chars) {
        this.chars = chars;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        return Hashids.i(i, this.chars);
    }
}
