/*
 * One Function class whose behaviour is chosen by an integer mode, so a single type can serve as
 * several small mappings over characters, map entries and plain objects. Only apply changes with
 * the mode. Every branch of andThen and compose returns the interface's default composition.
 */
package hashids;

import cn.hutool.core.codec.Hashids;
import cn.hutool.core.compiler.JavaSourceCompiler;

import java.util.function.Function;

import java.util.Map;

public final class MappingFunction implements Function {
    /**
     * Values 0 to 3 select separate mappings, and any other value uses the default branch of
     * apply.
     */
    public final int mode;

    public MappingFunction(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        switch (this.mode) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The casts are checked only at run time, so passing the wrong kind of value for the mode
        // throws ClassCastException; for example, a String with mode 2 fails at the Map.Entry
        // cast.
        switch (this.mode) {
            case 0:
                return Hashids.f((Character) obj);
            case 1:
                return JavaSourceCompiler.b((Map.Entry) obj);
            case 2:
                return ((Map.Entry) obj).getKey();
            case 3:
                return obj.toString();
            default:
                // Like mode 2 this returns the entry's key, but the key is also cast to
                // CharSequence, so a key of another type fails here.
                return (CharSequence) ((Map.Entry) obj).getKey();
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        switch (this.mode) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
