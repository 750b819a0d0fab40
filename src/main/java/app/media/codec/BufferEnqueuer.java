/*
 * Passes input buffers to the codec from a HandlerThread. Each queue call packs its arguments into
 * a pooled Params and posts it to CodecHandler as message 0, or as message 1 when it carries
 * crypto info. start must run before any queue or wait call, because it starts the thread and
 * creates the handler. A RuntimeException left in pendingException is thrown by the next queue
 * call. waitUntilQueueingComplete posts message 2 and then waits on blocker until it is opened.
 */
package app.media.codec;

import android.media.MediaCodec;
import android.os.ConditionVariable;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/** 缓冲区入队器: hands input buffers to the codec on its own thread through CodecHandler. */
public final class BufferEnqueuer {
	public static final Object CRYPTO_LOCK = new Object();
	/**
	 * Shared by all instances. params takes an entry from here under the pool's lock, and
	 * allocates a new Params only when the pool is empty.
	 */
	public static final ArrayDeque<Params> PARAMS_POOL = new ArrayDeque<>();

	public final MediaCodec codec;
	public final AtomicReference<RuntimeException> pendingException = new AtomicReference<>();
	public final ConditionVariable blocker = new ConditionVariable();
	private final HandlerThread thread;
	private CodecHandler handler;

	public BufferEnqueuer(MediaCodec codec, HandlerThread thread) {
		this.codec = codec;
		this.thread = thread;
	}

	public void start() {
		thread.start();
		handler = new CodecHandler(this, thread.getLooper());
	}

	public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
		maybeThrowException();
		handler.obtainMessage(0, params(index, offset, size, presentationTimeUs, flags, null)).sendToTarget();
	}

	public void queueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
		maybeThrowException();
		handler.obtainMessage(1, params(index, offset, 0, presentationTimeUs, flags, cryptoInfo)).sendToTarget();
	}

	/** Blocks until every buffer queued before has reached the codec. */
	public void waitUntilQueueingComplete() {
		// Closed before posting, so that a blocker left open by an earlier wait cannot let block
		// return at once.
		blocker.close();
		handler.obtainMessage(2).sendToTarget();
		blocker.block();
	}

	/** Throws, once, the first failure the codec thread kept. */
	public void maybeThrowException() {
		RuntimeException exception = pendingException.getAndSet(null);
		if (exception != null) {
			throw exception;
		}
	}

	private static Params params(int index, int offset, int size, long presentationTimeUs, int flags, MediaCodec.CryptoInfo cryptoInfo) {
		Params params;
		synchronized (PARAMS_POOL) {
			params = PARAMS_POOL.isEmpty() ? new Params() : PARAMS_POOL.removeFirst();
		}
		params.index = index;
		params.offset = offset;
		params.size = size;
		params.presentationTimeUs = presentationTimeUs;
		params.flags = flags;
		params.cryptoInfo = cryptoInfo;
		return params;
	}

	public static final class Params {
		public int index;
		public int offset;
		public int size;
		public long presentationTimeUs;
		public int flags;
		public MediaCodec.CryptoInfo cryptoInfo;
	}
}
