// Stands in for hutool-core 5.8's cn.hutool.core.compiler.JavaSourceCompiler: getJavaFileObjectByMap's lambda (R8 name b),
// a class name and its source code made into a compilable source file object.
package cn.hutool.core.compiler;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class JavaSourceCompiler {
    private JavaSourceCompiler() {
    }

    // "entry -> new JavaSourceFileObject(entry.getKey(), entry.getValue(), UTF-8)".
    public static JavaSourceFileObject b(Map.Entry<String, String> entry) {
        return new JavaSourceFileObject(entry.getKey(), entry.getValue(), StandardCharsets.UTF_8);
    }
}
