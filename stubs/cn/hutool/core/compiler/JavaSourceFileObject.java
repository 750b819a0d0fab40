// Stands in for hutool-core 5.8's cn.hutool.core.compiler.JavaSourceFileObject: Java source held in memory.
package cn.hutool.core.compiler;

import java.net.URI;
import java.nio.charset.Charset;

import javax.tools.SimpleJavaFileObject;

public final class JavaSourceFileObject extends SimpleJavaFileObject {
    private final String sourceCode;

    JavaSourceFileObject(String className, String code, Charset charset) {
        super(URI.create("string:///" + className.replace('.', '/') + Kind.SOURCE.extension), Kind.SOURCE);
        this.sourceCode = code;
    }

    @Override
    public CharSequence getCharContent(boolean ignoreEncodingErrors) {
        return sourceCode;
    }
}
