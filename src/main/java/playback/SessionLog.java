package playback;

/**
 * The record of one synthesis request: whether it ended by a stop.
 */
public final class SessionLog {
    public boolean stopped;
}
