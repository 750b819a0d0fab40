package o1;

import android.os.Bundle;

/** Stands in for ExoPlayer's Bundleable as shrunk to o1.g_2: an object kept in a Bundle. */
public interface g_2 {
    /** Bundleable.Creator: builds the object back from its Bundle. */
    interface a<T extends g_2> {
        T c(Bundle bundle);
    }
}
