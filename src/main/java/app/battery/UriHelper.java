package app.battery;

import android.content.ContentResolver;
import android.net.Uri;

public final class UriHelper {

    private UriHelper() {
    }

    // Whether the URI points into a content provider (content://), not a plain file path.
    public static boolean isContentUri(Uri uri) {
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }
}
