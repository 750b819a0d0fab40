// Stands in for desugar_jdk_libs' j$.time.temporal.UnsupportedTemporalTypeException.
package j$.time.temporal;

import j$.time.DateTimeException;

public class UnsupportedTemporalTypeException extends DateTimeException {
    /**
     * This stub has no (message, cause) constructor, unlike java.time's.
     */
    public UnsupportedTemporalTypeException(String message) {
        super(message);
    }
}
