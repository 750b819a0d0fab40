package o1;

/**
 * Stands in for ExoPlayer's ExoPlaybackException as shrunk to o1.n: a playback error with its
 * error code.
 */
public final class n extends Exception {
    public final int a;

    private n(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.a = errorCode;
    }

    /** An error the player did not expect, for example a timeout (code 1003). */
    public static n createForUnexpected(RuntimeException cause, int errorCode) {
        return new n("Unexpected runtime error", cause, errorCode);
    }
}
