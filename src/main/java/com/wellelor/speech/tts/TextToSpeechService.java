/*
 * Runs a bound speech service. Requests are posted to an ItemQueue handler on its own
 * HandlerThread for synthesis, and the audio each request produces is handed to a PlaybackHandler
 * started in onCreate. Callers are identified by the binder object they pass, and their
 * ITextToSpeechCallback is kept in a map under that object. Items report start, success, stop or
 * error to that callback through dispatch. onCreate must run before any binder call, since it
 * creates the queue and the playback handler.
 */
package com.wellelor.speech.tts;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import engine.SpeechSynthesizer;
import playback.AudioTrackItem;
import playback.PlaybackHandler;
import playback.SessionLog;

/**
 * The app's speech service: queues the callers' requests, synthesizes text through the engine
 * and plays the audio, reporting each utterance's progress to its caller's callback.
 */
public class TextToSpeechService extends Service {
    /**
     * SUCCESS and ERROR are the results of the binder calls; the ERROR_ constants travel only as
     * the errorCode of onError.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR = -1;
    /**
     * QUEUE_FLUSH stops the caller's own items before queuing, and QUEUE_DESTROY stops every
     * caller's items. Any other mode just appends.
     */
    public static final int QUEUE_FLUSH = 0;
    public static final int QUEUE_DESTROY = 2;
    public static final int ERROR_SYNTHESIS = -3;
    public static final int ERROR_OUTPUT = -5;
    public static final int ERROR_INVALID_REQUEST = -8;

    /**
     * Both are created in onCreate and are null before it.
     */
    public ItemQueue itemQueue;
    public PlaybackHandler playbackHandler;
    final SpeechSynthesizer engine = new SpeechSynthesizer();
    private HandlerThread synthesisThread;
    /**
     * Keyed by the caller's binder object. It is guarded by synchronizing on the map itself,
     * because binder threads, the synthesis thread and onDestroy all touch it.
     */
    private final Map<Object, ITextToSpeechCallback> callbacks = new HashMap<>();
    private final ServiceStub binder = new ServiceStub();

    @Override
    public void onCreate() {
        super.onCreate();
        // The thread must be started before its looper is taken, because getLooper returns null
        // for a thread that is not alive.
        synthesisThread = new HandlerThread("TTS.SynthThread");
        synthesisThread.start();
        itemQueue = new ItemQueue(synthesisThread.getLooper());
        playbackHandler = new PlaybackHandler();
        playbackHandler.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Stops the current item and playback before the loopers quit. Messages still pending on
        // the synthesis looper are dropped by quit, so a flush's clearing task may never run.
        itemQueue.stopAll();
        playbackHandler.quit();
        synthesisThread.quit();
        synchronized (callbacks) {
            callbacks.clear();
        }
        super.onDestroy();
    }

    /**
     * Events 0 to 2 select onStart, onSuccess and onStop, and any other value means onError with
     * errorCode. The callback is fetched under the lock but called outside it, so a slow caller
     * does not hold up setCallback.
     */
    private void dispatch(Object caller, String utteranceId, int event, int errorCode) {
        ITextToSpeechCallback cb;
        synchronized (callbacks) {
            cb = callbacks.get(caller);
        }
        // Items without an utterance id, and callers that never set a callback, get no reports.
        if (cb == null || utteranceId == null) {
            return;
        }
        try {
            switch (event) {
                case 0: cb.onStart(utteranceId); break;
                case 1: cb.onSuccess(utteranceId); break;
                case 2: cb.onStop(utteranceId); break;
                default: cb.onError(utteranceId, errorCode);
            }
        } catch (RemoteException e) {
            // The caller is gone; nothing to report to.
        }
    }

    /** Reports the progress of one utterance. */
    public interface ServiceDispatcher {
        void dispatchOnStart();

        void dispatchOnSuccess();

        void dispatchOnStop();

        void dispatchOnError(int errorCode);
    }

    /**
     * Runs the queued items in order on the synthesis thread. A flush marks a caller (or all)
     * as flushed until a task queued behind the flushed items clears the mark.
     */
    public final class ItemQueue extends Handler {
        /**
         * The item being played, cleared by a stop; it is read and written under the queue's own
         * lock.
         */
        public SpeechItem currentSpeechItem;
        public final List<Object> flushedCallers = new ArrayList<>();
        /**
         * Counted under the flushedCallers lock, the same lock that guards the caller list. Each
         * stopAll call posts its own DecrementTask behind the queue.
         */
        public int flushAllCount;

        ItemQueue(Looper looper) {
            super(looper);
        }

        public int enqueueSpeechItem(int queueMode, QueuedSpeechItem item) {
            if (queueMode == QUEUE_FLUSH) {
                // The flush runs on the calling thread and posts its clearing task before the new
                // item's EnqueueTask is posted. So the new item sits behind the clearing task in
                // the queue.
                stopForApp(item.callerIdentity);
            } else if (queueMode == QUEUE_DESTROY) {
                stopAll();
            }
            // post returns false once the looper has quit. The item is then stopped, which for an
            // item that never started reports onStop to the caller.
            if (post(new EnqueueTask(this, item))) {
                return SUCCESS;
            }
            item.stop();
            return ERROR;
        }

        public int stopForApp(final Object caller) {
            synchronized (flushedCallers) {
                // The mark is set before the clearing task is posted, so it covers every task
                // already waiting in the queue.
                flushedCallers.add(caller);
            }
            SpeechItem current;
            synchronized (this) {
                // Identity is compared with ==, matching the binder object used as the map key.
                // The current item is taken only if it belongs to this caller.
                current = currentSpeechItem != null && currentSpeechItem.callerIdentity == caller
                        ? currentSpeechItem : null;
                if (current != null) {
                    currentSpeechItem = null;
                }
            }
            // stop is called outside the queue's lock, because stopping may dispatch a callback
            // across processes.
            if (current != null) {
                current.stop();
            }
            playbackHandler.stopForApp(caller);
            post(() -> {
                synchronized (flushedCallers) {
                    flushedCallers.remove(caller);
                }
            });
            return SUCCESS;
        }

        public int stopAll() {
            synchronized (flushedCallers) {
                flushAllCount++;
            }
            SpeechItem current;
            synchronized (this) {
                current = currentSpeechItem;
                currentSpeechItem = null;
            }
            if (current != null) {
                current.stop();
            }
            playbackHandler.stop();
            post(new DecrementTask(this));
            return SUCCESS;
        }
    }

    /** A request of one caller. */
    public abstract class SpeechItem {
        public final Object callerIdentity;
        public final int callerUid;
        public final int callerPid;
        public boolean started;
        protected boolean stopped;

        /**
         * uid and pid are captured by the binder call that creates the item.
         */
        SpeechItem(Object callerIdentity, int callerUid, int callerPid) {
            this.callerIdentity = callerIdentity;
            this.callerUid = callerUid;
            this.callerPid = callerPid;
        }

        public abstract void playImpl();

        protected abstract void stopImpl();

        /** Stops the item once; later calls do nothing. */
        public void stop() {
            // The check and the set happen under the item's lock, so concurrent stops, such as a
            // flush and a destroy, run stopImpl only once.
            synchronized (this) {
                if (stopped) {
                    return;
                }
                stopped = true;
            }
            stopImpl();
        }
    }

    /** A request with an utterance id, whose progress goes to the caller's callback. */
    public abstract class QueuedSpeechItem extends SpeechItem implements ServiceDispatcher {
        public final Bundle params;
        public final String utteranceId;
        /** Set once the output is handed on; from then on the output reports. */
        protected boolean handedOn;

        QueuedSpeechItem(Object caller, int uid, int pid, Bundle params, String utteranceId) {
            super(caller, uid, pid);
            this.params = params;
            this.utteranceId = utteranceId;
        }

        /** Queues the item's output for playback unless it was stopped. */
        protected final synchronized void handOn(QueueItem item) {
            // Checked under the same lock that stop uses. An item stopped concurrently never
            // reaches playback, and one that was handed on is not reported stopped by stopImpl.
            if (stopped) {
                return;
            }
            handedOn = true;
            playbackHandler.enqueue(item);
        }

        @Override
        protected void stopImpl() {
            // Once the item is handed on, the playback item owns the reporting; firing onStop here
            // too would give the caller two reports.
            synchronized (this) {
                if (handedOn) {
                    return;
                }
            }
            dispatchOnStop();
        }

        @Override
        public void dispatchOnStart() {
            dispatch(callerIdentity, utteranceId, 0, 0);
        }

        @Override
        public void dispatchOnSuccess() {
            dispatch(callerIdentity, utteranceId, 1, 0);
        }

        @Override
        public void dispatchOnStop() {
            dispatch(callerIdentity, utteranceId, 2, 0);
        }

        @Override
        public void dispatchOnError(int errorCode) {
            dispatch(callerIdentity, utteranceId, 3, errorCode);
        }
    }

    /** Text to synthesize and play. */
    public class SynthesisSpeechItem extends QueuedSpeechItem {
        public final CharSequence text;
        /**
         * Set by playImpl; stopImpl uses it to tell whether synthesis has begun.
         */
        private ServiceCallback synthesisCallback;

        public SynthesisSpeechItem(Object caller, int uid, int pid, Bundle params, String utteranceId,
                                   CharSequence text) {
            super(caller, uid, pid, params, utteranceId);
            this.text = text;
        }

        @Override
        public void playImpl() {
            // If the item was already stopped, nothing is synthesized and nothing is reported
            // here, because stopImpl already reported onStop while synthesisCallback was still
            // null.
            ServiceCallback cb = new ServiceCallback(this, callerIdentity, new SessionLog());
            synchronized (this) {
                if (stopped) {
                    return;
                }
                synthesisCallback = cb;
            }
            // Runs outside the lock: synthesis blocks, and a stop must be able to reach cb
            // meanwhile.
            int result = engine.synthesize(text, params, cb);
            cb.syncState();
            synchronized (this) {
                // An item stopped while the engine ran produces no output here.
                if (stopped || cb.state == -2) {
                    return;
                }
                // A stop from now on is reported by the output, not by the callback.
                cb.stopped = true;
                output(result, cb);
            }
        }

        protected void output(int result, ServiceCallback cb) {
            // A failed synthesis reports ERROR_SYNTHESIS and queues no audio. On success, the
            // collected samples go to playback with cb's sample rate and channel count.
            if (result != SUCCESS) {
                dispatchOnError(ERROR_SYNTHESIS);
            } else {
                handOn(new AudioTrackItem(this, callerIdentity, cb.sampleRate, cb.channelCount, cb.audio()));
            }
        }

        @Override
        protected void stopImpl() {
            // Before playImpl stores a callback, the item is simply reported stopped; afterwards
            // the stop is handed to that callback.
            ServiceCallback cb;
            synchronized (this) {
                cb = synthesisCallback;
            }
            if (cb == null) {
                dispatchOnStop();
            } else {
                cb.stop();
            }
        }
    }

    /** Text synthesized into a WAV stream instead of played. */
    public class SynthesisToFileSpeechItem extends SynthesisSpeechItem {
        private final OutputStream out;

        public SynthesisToFileSpeechItem(Object caller, int uid, int pid, Bundle params, String utteranceId,
                                         CharSequence text, OutputStream out) {
            super(caller, uid, pid, params, utteranceId, text);
            this.out = out;
        }

        @Override
        protected void output(int result, ServiceCallback cb) {
            // try-with-resources closes the stream on every path, including the early return after
            // an error.
            try (OutputStream stream = out) {
                if (result != SUCCESS) {
                    dispatchOnError(ERROR_SYNTHESIS);
                    return;
                }
                // Start, success and error are reported here directly, because file output never
                // passes through handOn to playback.
                dispatchOnStart();
                writeWav(stream, cb.sampleRate, cb.channelCount, cb.audio());
                dispatchOnSuccess();
            } catch (IOException e) {
                dispatchOnError(ERROR_OUTPUT);
            }
        }

        @Override
        protected void stopImpl() {
            // Closes the stream even when the stop comes before output runs, since output is
            // otherwise the only place that closes it.
            super.stopImpl();
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A WAV file (16-bit PCM) to play. */
    public class AudioSpeechItem extends QueuedSpeechItem {
        public final Uri uri;

        public AudioSpeechItem(Object caller, int uid, int pid, Bundle params, String utteranceId, Uri uri) {
            super(caller, uid, pid, params, utteranceId);
            this.uri = uri;
        }

        @Override
        public void playImpl() {
            // Any read or parse failure, including a runtime exception from the content resolver,
            // becomes ERROR_INVALID_REQUEST; the stream is closed either way.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // format[0] receives the sample rate and format[1] the channel count. Both stay 0
                // until a fmt chunk has been read.
                int[] format = new int[2];
                byte[] pcm = readWav(in, format);
                handOn(new AudioTrackItem(this, callerIdentity, format[0], format[1], pcm));
            } catch (IOException | RuntimeException e) {
                dispatchOnError(ERROR_INVALID_REQUEST);
            }
        }
    }

    /** Silence of a given length. */
    public class SilenceSpeechItem extends QueuedSpeechItem {
        public final long durationMs;

        public SilenceSpeechItem(Object caller, int uid, int pid, String utteranceId, long durationMs) {
            super(caller, uid, pid, null, utteranceId);
            this.durationMs = durationMs;
        }

        @Override
        public void playImpl() {
            // Silence is handed to playback like audio, so it keeps its place among the caller's
            // queued sounds.
            handOn(new BlockingItem(this, callerIdentity, durationMs));
        }
    }

    /** The binder the callers talk to. */
    public class ServiceStub extends ITextToSpeechService.Stub {

        public TextToSpeechService getService() {
            return TextToSpeechService.this;
        }

        /**
         * Returns false at the first null argument; an empty argument list gives true.
         */
        public boolean checkNonNull(Object... args) {
            for (Object arg : args) {
                if (arg == null) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int speak(IBinder caller, CharSequence text, int queueMode, Bundle params, String utteranceId) {
            // utteranceId may be null; such items play but report no progress, because dispatch
            // ignores them.
            if (!checkNonNull(caller, text, params)) {
                return ERROR;
            }
            // The calling uid and pid belong to the current binder transaction. They are read here
            // on the binder thread, not later on the synthesis thread.
            return itemQueue.enqueueSpeechItem(queueMode, new SynthesisSpeechItem(caller,
                    getCallingUid(), getCallingPid(), params, utteranceId, text));
        }

        @Override
        public int stop(IBinder caller) {
            return checkNonNull(caller) ? itemQueue.stopForApp(caller) : ERROR;
        }

        /** Stops the caller's items, like stop, without a result. */
        @Override
        public void cancel(IBinder caller, Bundle params) {
            // params is ignored.
            stop(caller);
        }

        @Override
        public void setCallback(IBinder caller, ITextToSpeechCallback cb) {
            if (caller == null) {
                return;
            }
            synchronized (callbacks) {
                // A null callback unregisters the caller, after which its items report nothing.
                if (cb == null) {
                    callbacks.remove(caller);
                } else {
                    callbacks.put(caller, cb);
                }
            }
        }

        /** Sets the engine's parameters for the syntheses that follow. */
        @Override
        public int setParams(IBinder token, Bundle params) {
            if (!checkNonNull(token, params)) {
                return ERROR;
            }
            // Applies to the single shared engine, so the last params set take effect for every
            // caller's later syntheses. The token only has to be non-null.
            engine.setParams(params);
            return SUCCESS;
        }
    }

    /**
     * Writes the standard 44-byte header for 16-bit PCM, then the samples. The RIFF size is 36
     * plus the data size, because it counts everything after its own 8 bytes. Byte rate is rate
     * times channels times 2, and block align is channels times 2. For example, 22050 Hz mono
     * gives 44100 bytes per second and 2-byte frames.
     */
    static void writeWav(OutputStream out, int sampleRate, int channels, byte[] pcm) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length);
        out.write(header.array());
        out.write(pcm);
    }

    /** Reads a 16-bit PCM WAV stream; format gets the sample rate and the channel count. */
    static byte[] readWav(InputStream in, int[] format) throws IOException {
        DataInputStream data = new DataInputStream(in);
        byte[] word = new byte[4];
        // Reads the RIFF id, skips the 4-byte size, then reads past the 4-byte form type, leaving
        // the stream at the first chunk.
        data.readFully(word);
        data.skipBytes(4);
        data.readFully(new byte[4]);
        if (!"RIFF".equals(new String(word))) {
            throw new IOException("not a WAV stream");
        }
        // Walks the stream chunk by chunk until the data chunk. A stream that ends first throws
        // EOFException from readFully.
        while (true) {
            data.readFully(word);
            // DataInputStream reads big-endian, so the bytes are reversed to get WAV's
            // little-endian chunk size.
            int size = Integer.reverseBytes(data.readInt());
            String id = new String(word);
            if (id.equals("data")) {
                // The fmt chunk must come before the data, since the sample rate is needed to play
                // the samples.
                if (format[0] == 0) {
                    throw new IOException("no format before the data");
                }
                ByteArrayOutputStream pcm = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies at most size bytes in reads of up to 4096 bytes. The loop also ends if
                // the stream runs out, returning shorter data.
                for (int n; pcm.size() < size && (n = data.read(buffer, 0, Math.min(buffer.length, size - pcm.size()))) > 0; ) {
                    pcm.write(buffer, 0, n);
                }
                return pcm.toByteArray();
            }
            // Chunks are padded to an even length, so a chunk of size 17 takes 18 bytes.
            byte[] body = new byte[size + (size & 1)];
            data.readFully(body);
            if (id.equals("fmt ")) {
                ByteBuffer fmt = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                // In the fmt body, offset 0 holds the format tag (1 for PCM) and offset 14 the
                // bits per sample. Offset 2 holds the channel count and offset 4 the sample rate.
                if (fmt.getShort(0) != 1 || fmt.getShort(14) != 16) {
                    throw new IOException("not 16-bit PCM");
                }
                format[1] = fmt.getShort(2);
                format[0] = fmt.getInt(4);
            }
        }
    }
}
