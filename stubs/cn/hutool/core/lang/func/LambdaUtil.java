// Stands in for hutool-core 5.8's cn.hutool.core.lang.func.LambdaUtil: the field name a getter method reference stands for.
package cn.hutool.core.lang.func;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;

public final class LambdaUtil {
    private LambdaUtil() {
    }

    // The serialized form of the method reference names its method; "getName" gives "name", "isOk" gives "ok".
    public static <T> String getFieldName(Func1<T, ?> func) {
        final String name = resolve(func).getImplMethodName();
        if (name.startsWith("get") || name.startsWith("set")) {
            return lowerFirst(name.substring(3));
        } else if (name.startsWith("is")) {
            return lowerFirst(name.substring(2));
        }
        throw new IllegalArgumentException("Invalid Getter or Setter name: " + name);
    }

    private static SerializedLambda resolve(Object func) {
        try {
            final Method writeReplace = func.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            return (SerializedLambda) writeReplace.invoke(func);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Not a serializable lambda: " + func, e);
        }
    }

    private static String lowerFirst(String str) {
        return str.isEmpty() ? str : Character.toLowerCase(str.charAt(0)) + str.substring(1);
    }
}
