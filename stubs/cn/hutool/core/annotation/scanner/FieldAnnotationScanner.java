// Stands in for hutool-core 5.8's cn.hutool.core.annotation.scanner.FieldAnnotationScanner: scan's accept-all filter (R8 name a).
package cn.hutool.core.annotation.scanner;

import java.lang.annotation.Annotation;

public class FieldAnnotationScanner implements AnnotationScanner {
    // "annotation -> true".
    public static boolean a(Annotation annotation) {
        return true;
    }
}
