// Stands in for desugar_jdk_libs' j$.time.DateTimeException: java.time.DateTimeException under the j$ name.
package j$.time;

public class DateTimeException extends RuntimeException {
    public DateTimeException(String message) {
        super(message);
    }

    public DateTimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
