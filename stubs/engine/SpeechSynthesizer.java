/*
 * Stands in for the speech synthesis engine behind the app's TextToSpeechService (a native
 * engine the first commit does not hold or name). It turns text into 16-bit mono PCM: a quiet
 * tone whose length follows the text, 80 ms a character at normal speed. The engine settings
 * "rate" (1..20, 10 is normal) and "volume" (0..100) and the request's "rate" (percent, 100 is
 * normal) change the length and loudness.
 */
package engine;

import android.os.Bundle;

public final class SpeechSynthesizer {

    /** Receives the audio of one request. */
    public interface Callback {
        int start(int sampleRateHz, int channelCount);

        int audioAvailable(byte[] buffer, int offset, int length);

        int done();
    }

    public static final int SAMPLE_RATE = 16000;
    private static final int MS_PER_CHAR = 80;

    private final Bundle settings = new Bundle();

    public synchronized void setParams(Bundle params) {
        settings.putAll(params);
    }

    /** Returns 0, or -1 when the callback refuses the audio. */
    public int synthesize(CharSequence text, Bundle request, Callback callback) {
        int rate;
        int volume;
        synchronized (this) {
            rate = Math.max(1, settings.getInt("rate", 10));
            volume = settings.getInt("volume", 50);
        }
        int requestRate = Math.max(1, request.getInt("rate", 100));
        long ms = (long) text.length() * MS_PER_CHAR * 10 * 100 / rate / requestRate;
        int frames = (int) (ms * SAMPLE_RATE / 1000);
        if (callback.start(SAMPLE_RATE, 1) != 0) {
            return -1;
        }
        byte[] buffer = new byte[2 * 1024];
        double amplitude = 3000.0 * volume / 100;
        for (int frame = 0; frame < frames; ) {
            int n = Math.min(1024, frames - frame);
            for (int k = 0; k < n; k++, frame++) {
                short s = (short) (amplitude * Math.sin(2 * Math.PI * 440 * frame / SAMPLE_RATE));
                buffer[2 * k] = (byte) s;
                buffer[2 * k + 1] = (byte) (s >> 8);
            }
            if (callback.audioAvailable(buffer, 0, 2 * n) != 0) {
                return -1;
            }
        }
        return callback.done();
    }
}
