package verify

import android.app.AlertDialog
import android.content.Intent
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LicenceVerifierTest {

    private fun companion(signature: String) {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.wellelor.voiceback"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(signature))
        })
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun companionMissingOffersDownloadAndFinishes() {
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
}
