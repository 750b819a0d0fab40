/*
 * Runs on the looper given at construction and applies buffer work for a BufferEnqueuer to its
 * codec. Message 0 queues a plain input buffer, 1 queues a secure one and 2 opens the owner's
 * blocker. Any other code becomes an IllegalStateException. Codec failures are stored in the
 * owner's shared pendingException rather than thrown on this thread. Parameter objects that arrive
 * with a message go back to the static PARAMS_POOL once handled.
 */
package app.media.codec;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/** 编解码器处理程序 */
public final class CodecHandler extends Handler {
	public final BufferEnqueuer owner;

	public CodecHandler(BufferEnqueuer owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		BufferEnqueuer.Params info = null;
		switch(msg.what) {
		
		case 0: {
			info = (BufferEnqueuer.Params) msg.obj;
			int index = info.index;
			int offset = info.offset;
			int size = info.size;
			long presentationTimeUs = info.presentationTimeUs;
			int flags = info.flags;
			try {
				owner.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
			} catch (RuntimeException e) {
				// The loop retries only while the compare-and-set fails and the slot still reads
				// null, so it stops as soon as any exception sits in the slot.
				AtomicReference<RuntimeException> pendingRuntimeException = owner.pendingException;
				// only the first pending exception is kept
				while (!pendingRuntimeException.compareAndSet(null, e) && pendingRuntimeException.get() == null) {}
			}
			break;
		}
			
		case 1: {
			info = (BufferEnqueuer.Params) msg.obj;
			int index = info.index;
			int offset = info.offset;
			MediaCodec.CryptoInfo cryptoInfo = info.cryptoInfo;
			long presentationTimeUs = info.presentationTimeUs;
			int flags = info.flags;
			try {
				// Every secure queue call made here holds the class-wide CRYPTO_LOCK, so these
				// calls never overlap one another.
				synchronized (BufferEnqueuer.CRYPTO_LOCK) {
					owner.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
				}
			} catch (RuntimeException e) {
				AtomicReference<RuntimeException> pendingRuntimeException = owner.pendingException;
				while (!pendingRuntimeException.compareAndSet(null, e) && pendingRuntimeException.get() == null) {}
			}
			break;
		}
			
		case 2:
			// Carries no parameters, so info stays null and nothing goes back to the pool.
			owner.blocker.open();
			break;
			
		default: {
			AtomicReference<RuntimeException> pendingRuntimeException = owner.pendingException;
			// The message text is the unknown code, for example "7" for what == 7.
			IllegalStateException exception = new IllegalStateException(String.valueOf(msg.what));
			while (!pendingRuntimeException.compareAndSet(null, exception) && pendingRuntimeException.get() == null) {}
		}
		}
		
		// Only messages 0 and 1 set info, so only their parameter objects are pooled again.
		if (info != null) {
			// return the parameters to the shared pool
			ArrayDeque<BufferEnqueuer.Params> pool = BufferEnqueuer.PARAMS_POOL;
			// The pool is static and shared, so each add happens under its own monitor.
			synchronized (pool) {
				pool.add(info);
			}
		}
	}
}
