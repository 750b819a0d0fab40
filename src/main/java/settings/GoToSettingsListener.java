/*
 * Used as a dialog button listener: a click on any button opens the system's app-details settings
 * screen for the activity's own package.
 */
package settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens this app's page of the system settings. */
public final class GoToSettingsListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public GoToSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI carries the package name as its scheme-specific part and picks which
        // app's details are shown.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
