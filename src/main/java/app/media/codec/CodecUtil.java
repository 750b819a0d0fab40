package app.media.codec;

import java.util.regex.Pattern;

// Looks up and orders the device's media codecs.
public final class CodecUtil {

    // A codec profile number, with an optional one-letter prefix ("p4" or "4").
    public static final Pattern pattern = Pattern.compile("^\\D?(\\d+)$");

    private CodecUtil() {
    }

    // Scores codecs; higher is preferred.
    public interface Ranking<T> {
        int rank(T codec);
    }
}
