package app.media;

import android.os.Build;

// Facts about the device the player runs on.
public final class Platform {

    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
