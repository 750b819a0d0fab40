package app.media.codec;

// A media codec found on the device.
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
