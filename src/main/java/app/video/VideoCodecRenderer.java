package app.video;

import app.media.codec.CodecAdapter;

/** 视频编解码渲染器 */
public final class VideoCodecRenderer {
	/** Told of each frame the codec rendered, by its presentation time. */
	public interface FrameCallback extends CodecAdapter.FrameListener {
		void onFrame(long presentationTimeUs);
	}
}
