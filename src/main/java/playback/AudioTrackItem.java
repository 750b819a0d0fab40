/*
 * Plays one buffer of 16-bit PCM as a queue item and reports start, then stop or success, through
 * the dispatcher. run streams the buffer to a new AudioTrack in chunks and then waits for the
 * track to finish playing. unblock, called from another thread, sets the volatile stop flag and
 * opens the condition variable, which ends both the write loop and the wait early.
 */
package playback;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.ConditionVariable;

import com.wellelor.speech.tts.QueueItem;
import com.wellelor.speech.tts.TextToSpeechService;

/**
 * Plays 16-bit PCM through an AudioTrack and reports start, then success or stop.
 */
public final class AudioTrackItem extends QueueItem {
    private final int sampleRate;
    private final int channelCount;
    private final byte[] pcm;
    /**
     * Opened only by unblock, so the drain wait ends at once on a stop instead of running out its
     * timeout.
     */
    private final ConditionVariable stopSignal = new ConditionVariable();
    private volatile boolean stopped;

    public AudioTrackItem(TextToSpeechService.ServiceDispatcher callback, Object token,
                          int sampleRate, int channelCount, byte[] pcm) {
        super(callback, token);
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.pcm = pcm;
    }

    @Override
    public void unblock() {
        stopped = true;
        stopSignal.open();
    }

    @Override
    public void run() {
        callback.dispatchOnStart();
        // Any channel count other than 2 plays as mono.
        int channelMask = channelCount == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        int minBuffer = AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is never smaller than 4096 bytes, the size of one write chunk.
        AudioTrack track = new AudioTrack(
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(),
                new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build(),
                Math.max(minBuffer, 4096), AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
        try {
            track.play();
            int offset = 0;
            while (offset < pcm.length && !stopped) {
                // Writing at most 4096 bytes at a time lets a stop be seen between chunks. A
                // negative result is an error code and ends the loop.
                int written = track.write(pcm, offset, Math.min(4096, pcm.length - offset));
                if (written < 0) {
                    break;
                }
                offset += written;
            }
            // write returns once the data is buffered: wait out what the track has still to play.
            long frames = offset / (2L * channelCount);
            // Each frame is 2 bytes per channel. For example, 88200 bytes of mono is 44100 frames;
            // at 22050 Hz with the head at 22050 frames, 1000 ms are left.
            long left = (frames - track.getPlaybackHeadPosition()) * 1000 / sampleRate;
            if (!stopped && left > 0) {
                stopSignal.block(left);
            }
            track.stop();
        } finally {
            track.release();
        }
        // A stop that comes at any point, even after the last write, is reported as a stop, not a
        // success.
        if (stopped) {
            callback.dispatchOnStop();
        } else {
            callback.dispatchOnSuccess();
        }
    }
}
