package funcs;

import cn.hutool.core.lang.func.Func1;

// Func1's default method, moved here by desugaring.
public final class Func1Defaults {

    private Func1Defaults() {
    }

    // Calls the function; a checked exception comes back wrapped in a RuntimeException, an unchecked one as it is.
    public static <P, R> R callWithRuntimeException(Func1<P, R> func, P parameter) {
        try {
            return func.call(parameter);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
