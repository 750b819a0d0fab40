package app.video;

// Counts of what happened to a renderer's frames.
public final class FrameCounters {
    public int droppedBuffers;
}
