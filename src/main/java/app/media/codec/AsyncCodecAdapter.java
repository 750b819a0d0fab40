package app.media.codec;

import android.media.MediaCodec;
import android.os.Handler;

/** 异步编解码器适配器 */
public final class AsyncCodecAdapter implements CodecAdapter {
	public final MediaCodec codec;

	public AsyncCodecAdapter(MediaCodec codec) {
		this.codec = codec;
	}

	/** The codec's rendered frames reach the listener on the handler's thread. */
	public void setFrameListener(CodecAdapter.FrameListener listener, Handler handler) {
		codec.setOnFrameRenderedListener(new FrameRenderedListener(this, listener), handler);
	}

	/** The prefix, then "Audio" (track type 1), "Video" (2) or "Unknown(type)". */
	public static String threadName(int trackType, String prefix) {
		StringBuilder label = new StringBuilder(prefix);
		if (trackType == 1) {
			label.append("Audio");
		} else if (trackType == 2) {
			label.append("Video");
		} else {
			label.append("Unknown(").append(trackType).append(")");
		}
		return label.toString();
	}
}
