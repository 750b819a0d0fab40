// Stands in for hutool-core 5.8's cn.hutool.core.bean.copier.CopyOptions: bean-copy options with hutool's defaults.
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
}
