package app.media.codec;

/** 编解码器适配器 */
public interface CodecAdapter {
	/** Told of the frames the codec renders. */
	interface FrameListener {
	}
}
