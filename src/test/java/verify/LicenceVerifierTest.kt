/*
 * Robolectric tests for the licence check that runs when the home activity starts. Depending on
 * whether a companion package is installed, enabled as an accessibility service and signed like
 * the app, and on the rows its content provider returns, the check shows an alert and then opens a
 * download page, the companion, date settings or nothing, and finishes the activity. companion
 * installs the package with a chosen signature; licensed also gives the app the same signature,
 * enables the service and registers Settings0 as the provider before starting home.
 */
package verify

import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import io.legado.app.ui.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LicenceVerifierTest {

    /**
     * Installs the companion with the given signature, parsed as hex, and an application info
     * whose data directory is the cache directory.
     */
    private fun companion(signature: String) {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.wellelor.voiceback"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(signature))
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.wellelor.voiceback"; dataDir = context.cacheDir.path }
        })
    }

    /** The companion's settings provider, answering the row that the query names. */
    class Settings0(val rows: Map<String, String>) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns a name and value cursor with each row whose key appears quoted in the selection,
         * so a query naming one key gets just that row.
         */
        override fun query(u: Uri, p: Array<String>?, sel: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("name", "value")).apply {
                rows.filterKeys { sel!!.contains("'$it'") }.forEach { (k, v) -> addRow(arrayOf(k, v)) }
            }
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** An enabled companion signed like the app, whose provider holds rows. */
    private fun licensed(vararg rows: Pair<String, String>): HomeActivity {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Signature 01 on both the companion and this app makes them match.
        companion("01")
        @Suppress("DEPRECATION")
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signatures = arrayOf(Signature("01"))
        // The service is named as package.Class here and as package/.Class in a later test; both
        // count as enabled, since neither gets the not-enabled message.
        Settings.Secure.putString(context.contentResolver, "enabled_accessibility_services", "com.wellelor.voiceback.BoyhoodVoiceBackService")
        // Registers Settings0 under the companion's provider authority so the check's queries
        // reach these rows.
        ShadowContentResolver.registerProviderInternal("com.wellelor.voiceback.BaoyiProvider", Settings0(rows.toMap()))
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun companionMissingOffersDownloadAndFinishes() {
        // With no companion installed, the positive button opens the download URL and closes home.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(activity.getString(com.wellelor.verify.R.string.verify_mgr_download_url), started.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun companionNotEnabledOffersToOpenIt() {
        // The signatures differ here too, yet the not-enabled message shows, so enablement is
        // checked before signatures.
        companion("00")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(
            activity.getString(com.wellelor.verify.R.string.verify_mgr_app_not_enabled_alert_text),
            shadowOf(latestDialog()).message.toString()
        )
    }

    @Test
    fun differentSignaturesOfferOnlyToClose() {
        companion("01")
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        Settings.Secure.putString(
            context.contentResolver, "enabled_accessibility_services",
            "com.wellelor.voiceback/.BoyhoodVoiceBackService"
        )
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(
            activity.getString(com.wellelor.verify.R.string.verify_mgr_cert_invalid_alert_text),
            shadowOf(latestDialog()).message.toString()
        )
    }

    @Test
    fun companionStatusSendsTheRequestOrChecksTheDate() {
        val invalid = { a: HomeActivity -> a.getString(com.wellelor.verify.R.string.verify_mgr_invalid_licence_alert_text) }
        // Statuses -3 and 5 both start the licence request service with the app's version code and
        // name, then show the invalid-licence alert.
        for (status in listOf("-3", "5")) {
            val activity = licensed("jni_status" to status)
            val request = shadowOf(activity).nextStartedService
            assertEquals("com.wellelor.LisenceService", request.action)
            assertEquals(1 to "1.0", request.getIntExtra("extra_ver_code", 0) to request.getStringExtra("extra_ver_name"))
            assertEquals(invalid(activity), shadowOf(latestDialog()).message.toString())
            latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
            // Only status 5 makes the positive button open the companion; both cases finish.
            assertEquals(status == "5", shadowOf(activity).nextStartedActivity?.component?.packageName == "com.wellelor.voiceback")
            assertTrue(activity.isFinishing)
        }
        // Status -2 with a stored time stamp opens the system date settings and finishes.
        val activity = licensed("jni_status" to "-2", "lst_time" to "20000101000000")
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}
