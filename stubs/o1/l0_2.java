package o1;

/**
 * Stands in for ExoPlayer's ExoTimeoutException as shrunk to o1.l0_2: a player operation (1 =
 * release) that timed out.
 */
public final class l0_2 extends RuntimeException {
    public final int a;

    public l0_2(int timeoutOperation) {
        super(timeoutOperation == 1 ? "Player release timed out." : "Undefined timeout.");
        this.a = timeoutOperation;
    }
}
