package v1;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Stands in for ExoPlayer's ExtractorsFactory as shrunk to v1.l_2: the extractors to try for a
 * media URI and its response headers.
 */
public interface l_2 {
    h_2[] b(Uri uri, Map<String, List<String>> responseHeaders);
}
