package io.legado.app.ui

import android.Manifest.permission.CAMERA
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import permission.PermissionRequester

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    @Before
    fun reset() {
        PermissionRequester.instance = null
    }

    private fun start(): PermissionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PermissionActivity::class.java)
            .putExtra("permissions", arrayOf(CAMERA))
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        assertEquals(CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(activity).nextStartedActivity // the system's permission request
        return activity
    }

    @Test
    fun grantedFinishes() {
        val activity = start()
        activity.onRequestPermissionsResult(1, arrayOf(CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(PermissionRequester.instance.callbacks.isEmpty())
    }

    @Test
    fun deniedOffersTheSettings() {
        val activity = start()
        activity.onRequestPermissionsResult(1, arrayOf(CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(0x7f120311, "阅读"), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        assertTrue(activity.settingsRequested && activity.isFinishing)
    }
}
