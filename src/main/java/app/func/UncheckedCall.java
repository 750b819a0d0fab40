package app.func;

import cn.hutool.core.lang.func.Func0;

// Func0's default method, moved here by desugaring.
public final class UncheckedCall {

    private UncheckedCall() {
    }

    // Calls the function; a checked exception comes back wrapped in a RuntimeException, an unchecked one as it is.
    public static <R> R call(Func0<R> func) {
        try {
            return func.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
