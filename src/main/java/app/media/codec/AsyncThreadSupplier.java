/*
 * Each get call builds a new, unstarted HandlerThread, named by AsyncCodecAdapter.threadName from
 * kind and a fixed prefix.
 */
package app.media.codec;

import android.os.HandlerThread;

import app.common.ValueSupplier;

public final class AsyncThreadSupplier implements ValueSupplier {
	public final int kind;

	public AsyncThreadSupplier(int kind) {
		this.kind = kind;
	}

	@Override
	public Object get() {
			return new HandlerThread(AsyncCodecAdapter.threadName(kind, "ExoPlayer:MediaCodecAsyncAdapter:"));
	}
	
}
