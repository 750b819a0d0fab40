/*
 * Gates the host activity on a companion package. verify checks that the companion is installed,
 * that its accessibility service is enabled and that it is signed with the same certificates. It
 * then reads a licence status from the companion's preferences, overridden by its content provider
 * when that returns a row. A failed check shows a non-cancelable dialog whose button listener
 * finishes the activity, with some listeners first opening a page or the companion. Status 0
 * passes silently. Status -2 adds a clock check before sending a licence request. Any other status
 * sends a licence request.
 */
package verify;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.wellelor.verify.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class LicenceVerifier {
    /**
     * Every click listener holds this verifier and uses this field to finish the activity or start
     * other activities from it.
     */
    public Activity activity;
    /**
     * The application label, read once here and used as each dialog's title.
     */
    public String appName;

    public LicenceVerifier(Activity activity) {
        this.activity = activity;
        this.appName = activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString();
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, so a missing companion is
     * reported before a disabled service, and a disabled service before a signature mismatch. Call
     * it on the UI thread, because most branches show a dialog.
     */
    public void verify() {
        String lstTime = null;
        Signature[] ownSignatures = null;
        Signature[] voiceBackSignatures;
        try {
            // If the lookup of the host's own package throws, the companion lookup is skipped as
            // well. The companion signature array is then set to null and the not-found dialog
            // follows.
            ownSignatures = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 64).signatures;
            voiceBackSignatures = this.activity.getPackageManager().getPackageInfo("com.wellelor.voiceback", 64).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            voiceBackSignatures = null;
        }
        Context context;
        int jniState;
        try {
            if (voiceBackSignatures == null) {
                AlertDialog.Builder builder = buildDialog(R.string.verify_mgr_app_not_found_alert_text);
                builder.setPositiveButton(R.string.verify_mgr_button_ok, new DownloadClickListener(this));
                builder.create().show();
                return;
            }
            boolean enabled = false;
            // The setting lists all enabled services in one string. A null value counts as not
            // enabled.
            String string = Settings.Secure.getString(this.activity.getContentResolver(), "enabled_accessibility_services");
            if (string != null) {
                // Finding either the short or the fully qualified component spelling is enough to
                // count the service as enabled.
                int shortIndex = string.indexOf("com.wellelor.voiceback/.BoyhoodVoiceBackService");
                int fullIndex = string.indexOf("com.wellelor.voiceback.BoyhoodVoiceBackService");
                if (shortIndex >= 0 || fullIndex >= 0) {
                    enabled = true;
                }
            }
            if (!enabled) {
                AlertDialog.Builder builder = buildDialog(R.string.verify_mgr_app_not_enabled_alert_text);
                builder.setPositiveButton(R.string.verify_mgr_button_ok, new OpenMainClickListener(this));
                builder.create().show();
                return;
            }
            // Arrays.equals compares the certificates element by element in order, so the same
            // certificates in a different order count as a mismatch.
            if (!Arrays.equals(ownSignatures, voiceBackSignatures)) {
                AlertDialog.Builder builder = buildDialog(R.string.verify_mgr_cert_invalid_alert_text);
                builder.setPositiveButton(R.string.verify_mgr_button_ok, new CloseClickListener(this));
                builder.create().show();
                return;
            }
            context = this.activity.createPackageContext("com.wellelor.voiceback", 2);
            SharedPreferences sharedPreferences = context.getSharedPreferences("boyhood_setting", 4);
            // -1 is the fallback status when neither the preferences nor the provider give a
            // value.
            jniState = -1;
            if (sharedPreferences != null) {
                jniState = sharedPreferences.getInt("jni_status", -1);
            }
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
            return;
        }
        try {
            // A matching provider row overrides the preference value. Any exception from the query
            // or the cursor is swallowed, and the earlier value stays.
            Cursor cursor = this.activity.getContentResolver().query(Uri.parse("content://com.wellelor.voiceback.BaoyiProvider/settings"), new String[]{"name", "value"}, "name = 'jni_status'", null, null);
            if (cursor != null && cursor.moveToFirst()) {
                jniState = cursor.getInt(cursor.getColumnIndex("value"));
            }
            cursor.close();
        } catch (Exception unused) {
        }
        // For status -3, a licence request is sent, and the dialog's button only closes the
        // activity.
        if (jniState == -3) {
            sendLicenceRequest();
            AlertDialog.Builder builder = buildDialog(R.string.verify_mgr_invalid_licence_alert_text);
            builder.setPositiveButton(R.string.verify_mgr_button_ok, new DismissClickListener(this));
            builder.create().show();
            return;
        }
        // Status 0 returns here with nothing shown. Any other status except -2, including the -1
        // fallback, sends a licence request and shows a dialog whose button opens the companion
        // and then closes the activity.
        if (jniState != -2) {
            if (jniState != 0) {
                sendLicenceRequest();
                AlertDialog.Builder builder = buildDialog(R.string.verify_mgr_invalid_licence_alert_text);
                builder.setPositiveButton(R.string.verify_mgr_button_ok, new OpenAndCloseClickListener(this));
                builder.create().show();
            }
            return;
        }
        // Only status -2 gets this far. context is always set here, because the earlier catch
        // returns.
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("boyhood_setting", 4);
        if (sharedPreferences2 != null) {
            lstTime = sharedPreferences2.getString("lst_time", null);
        }
        // The provider is asked only when the preferences give a null or empty value, unlike
        // jni_status, where a provider row always takes priority.
        if (TextUtils.isEmpty(lstTime)) {
            try {
                Cursor cursor2 = this.activity.getContentResolver().query(Uri.parse("content://com.wellelor.voiceback.BaoyiProvider/settings"), new String[]{"name", "value"}, "name = 'lst_time'", null, null);
                if (cursor2 != null && cursor2.moveToFirst()) {
                    lstTime = cursor2.getString(cursor2.getColumnIndex("value"));
                }
                cursor2.close();
            } catch (Exception unused2) {
            }
        }
        // A year mismatch with the last check time sends the user to the date settings
        try {
            // Only the first four characters of the stored value and of the current timestamp are
            // compared. A stored value that is shorter or not numeric throws, the exception is
            // caught, and execution falls through to the licence request.
            if (lstTime != null && Math.abs(Integer.parseInt(lstTime.substring(0, 4)) - Integer.parseInt(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()).substring(0, 4))) >= 1) {
                Intent intent = new Intent("android.settings.DATE_SETTINGS");
                intent.setFlags(268435456);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
        } catch (Exception unused3) {
        }
        // This is reached when the four-digit prefixes match, when lstTime is null, or after a
        // parse failure.
        sendLicenceRequest();
    }

    /**
     * Returns true only when the companion declares meta-data sw_type equal to "st", ignoring
     * case. A missing package, missing meta-data or any other value gives false.
     */
    public boolean isStVersion() {
        String string = null;
        try {
            ApplicationInfo applicationInfo = this.activity.getPackageManager().getApplicationInfo("com.wellelor.voiceback", 128);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                string = applicationInfo.metaData.getString("sw_type");
            }
            if (string != null && string.equalsIgnoreCase("st")) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the same status as verify, taking the preferences first and letting a provider row
     * override them. Returns false straight away if the companion package is missing.
     */
    public boolean isJniStatusOk() {
        int jniState;
        try {
            SharedPreferences sharedPreferences = this.activity.createPackageContext("com.wellelor.voiceback", 2).getSharedPreferences("boyhood_setting", 4);
            jniState = -1;
            if (sharedPreferences != null) {
                jniState = sharedPreferences.getInt("jni_status", -1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        try {
            Cursor cursor = this.activity.getContentResolver().query(Uri.parse("content://com.wellelor.voiceback.BaoyiProvider/settings"), new String[]{"name", "value"}, "name = 'jni_status'", null, null);
            if (cursor != null && cursor.moveToFirst()) {
                jniState = cursor.getInt(cursor.getColumnIndex("value"));
            }
            cursor.close();
        } catch (Exception unused) {
        }
        // Only 0 counts as OK; the -1 fallback and every other code give false.
        return jniState == 0;
    }

    /**
     * Sends an explicit service intent to the companion with the host's package name, its version
     * code and name, and fixed type and channel extras. Nothing here waits for or reads a reply.
     */
    public void sendLicenceRequest() {
        // These defaults, code 0 and name "0.0", are sent when the package manager is null or the
        // lookup of the host's own package fails.
        String versionName = "0.0";
        PackageManager packageManager = this.activity.getPackageManager();
        int i = 0;
        if (packageManager != null) {
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(this.activity.getPackageName(), 0);
                i = packageInfo.versionCode;
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent();
        intent.setPackage("com.wellelor.voiceback");
        intent.setAction("com.wellelor.LisenceService");
        intent.putExtra("extra_lisence_type", "st");
        intent.putExtra("extra_package", this.activity.getPackageName());
        intent.putExtra("extra_ver_code", i);
        intent.putExtra("extra_ver_name", versionName);
        intent.putExtra("extra_channel", "boyhd");
        this.activity.startService(intent);
    }

    /**
     * Builds a dialog that cannot be cancelled, so back presses and outside taps do not close it
     * and the caller's button listener is the only way out. The title is left out when appName is
     * null.
     */
    public AlertDialog.Builder buildDialog(int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        String str = this.appName;
        if (str != null) {
            builder.setTitle(str);
        }
        builder.setMessage(i);
        builder.setCancelable(false);
        return builder;
    }

    /**
     * Static, so the listeners can call it with their stored verifier. It opens the companion's
     * main activity by explicit component and ignores any failure, such as the package being
     * absent.
     */
    public static void launchVoiceBack(LicenceVerifier licenceVerifier) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.wellelor.voiceback", "com.wellelor.voiceback.activity.MainActivity"));
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(268435456);
            licenceVerifier.activity.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
