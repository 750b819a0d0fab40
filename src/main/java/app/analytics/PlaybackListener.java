package app.analytics;

import app.video.FrameCounters;

// Listens to playback state and frame statistics.
public interface PlaybackListener {

    void onStateEvent();

    void updateCounters(FrameCounters counters);

    void onCountersUpdated();
}
