package playback;

import java.io.ByteArrayOutputStream;

import engine.SpeechSynthesizer;

/**
 * The sink of one synthesis request: gathers the engine's PCM until the request is done.
 */
public abstract class SynthesisCallback implements SpeechSynthesizer.Callback {
    public int sampleRate;
    public int channelCount;
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();

    @Override
    public int start(int sampleRateHz, int channelCount) {
        this.sampleRate = sampleRateHz;
        this.channelCount = channelCount;
        return 0;
    }

    @Override
    public int audioAvailable(byte[] buffer, int offset, int length) {
        audio.write(buffer, offset, length);
        return 0;
    }

    @Override
    public int done() {
        return 0;
    }

    /** The PCM gathered so far. */
    public byte[] audio() {
        return audio.toByteArray();
    }

    /** Stops the request. */
    public abstract void stop();

    /** Waits until a stop in progress has set its state. */
    public void syncState() {
    }
}
