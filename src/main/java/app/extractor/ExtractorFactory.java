package app.extractor;

import android.net.Uri;

import java.util.Map;

// Makes the extractors to try on a media URI, given its response headers.
public interface ExtractorFactory {
    ContainerExtractor[] createExtractors(Uri uri, Map responseHeaders);
}
