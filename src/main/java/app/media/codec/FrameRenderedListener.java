/*
 * Forwards each rendered-frame callback from MediaCodec to the given listener, passing the
 * presentation time only and dropping nanoTime. The listener is cast to
 * VideoCodecRenderer.FrameCallback, so any other type fails with ClassCastException.
 */
package app.media.codec;

import android.media.MediaCodec;

import app.video.VideoCodecRenderer;

/** 帧渲染监听器 */
public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
	public final AsyncCodecAdapter owner;
	public final CodecAdapter.FrameListener listener;
	
	public FrameRenderedListener(AsyncCodecAdapter owner, CodecAdapter.FrameListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
		((VideoCodecRenderer.FrameCallback) listener).onFrame(presentationTimeUs);
	}
	
}
