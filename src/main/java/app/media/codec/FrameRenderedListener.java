package app.media.codec;

import android.media.MediaCodec;

import app.video.VideoCodecRenderer;

/** 帧渲染监听器 */
public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
	public final AsyncCodecAdapter owner;
	public final CodecAdapter.FrameListener l;
	
	public FrameRenderedListener(AsyncCodecAdapter owner, CodecAdapter.FrameListener l) {
		this.owner = owner;
		this.l = l;
	}

	@Override
	public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
		// The listener must be a VideoCodecRenderer.FrameCallback; only the presentation time is
		// forwarded, and nanoTime is dropped.
		CodecAdapter.FrameListener l = this.l;
		((VideoCodecRenderer.FrameCallback) l).onFrame(presentationTimeUs);
	}
	
}
