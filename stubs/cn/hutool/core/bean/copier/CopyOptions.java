// Stands in for hutool-core 5.8's cn.hutool.core.bean.copier.CopyOptions: bean-copy options with hutool's defaults, and the
// shrunk build's static a, the body of its default value converter.
package cn.hutool.core.bean.copier;

import java.io.Serializable;

public class CopyOptions implements Serializable {
    private static final long serialVersionUID = 1L;

    protected Class<?> editable;
    protected boolean ignoreNullValue;
    protected boolean ignoreError;
    protected boolean ignoreCase;
    protected boolean transientSupport = true;
    protected boolean override = true;
    protected boolean autoTransCamelCase = true;

    public static CopyOptions create() {
        return new CopyOptions();
    }

    /** Converts value to targetType: as is when it already is one, to text for String; else null when errors are ignored. */
    public static Object a(CopyOptions options, java.lang.reflect.Type targetType, Object value) {
        if (value == null) return null;
        if (targetType instanceof Class && ((Class<?>) targetType).isInstance(value)) return value;
        if (targetType == String.class) return value.toString();
        if (options.ignoreError) return null;
        throw new IllegalArgumentException("Can not convert " + value.getClass().getName() + " to " + targetType);
    }
}
