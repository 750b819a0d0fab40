/*
 * Tests PermissionActivity, which asks for the permissions passed in its intent and finishes once
 * they are granted. When they are denied, it shows a dialog: the positive button opens this app's
 * details settings and the negative button finishes the activity. start() leaves the activity
 * paused, as it would be under the system's dialog. answer() delivers the result before resuming,
 * in the order the platform uses. PermissionRequester.instance is static, so it is cleared before
 * each test.
 */
package io.legado.app.ui

import android.Manifest.permission.CAMERA
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import permission.PermissionRequester

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    @Before
    fun reset() {
        PermissionRequester.instance = null
    }

    private fun intent() = Intent(RuntimeEnvironment.getApplication(), PermissionActivity::class.java)
        .putExtra("permissions", arrayOf(CAMERA))

    private fun start(): ActivityController<PermissionActivity> {
        val controller = Robolectric.buildActivity(PermissionActivity::class.java, intent()).setup()
        // Exactly one permission, CAMERA, must have been requested.
        assertEquals(CAMERA, shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.single())
        // Consumes the request's started activity, so later nextStartedActivity calls see only
        // what the activity itself starts afterwards.
        shadowOf(controller.get()).nextStartedActivity // the system's permission request
        return controller.pause() // under the system's permission dialog
    }

    /** The answer comes back before the activity resumes, as from the system's dialog. */
    private fun ActivityController<PermissionActivity>.answer(result: Int): PermissionActivity {
        get().onRequestPermissionsResult(1, arrayOf(CAMERA), intArrayOf(result))
        return resume().get()
    }

    @Test
    fun grantedFinishes() {
        val activity = start().answer(PackageManager.PERMISSION_GRANTED)
        assertTrue(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        // A grant is expected to leave no pending callbacks in the requester.
        assertTrue(PermissionRequester.instance.callbacks.isEmpty())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA) // nothing to ask
        // With CAMERA already granted, a fresh activity is expected to finish during setup without
        // asking.
        assertTrue(Robolectric.buildActivity(PermissionActivity::class.java, intent()).setup().get().isFinishing)
    }

    @Test
    fun deniedOffersTheSettings() {
        val controller = start()
        val activity = controller.answer(PackageManager.PERMISSION_DENIED)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing && !activity.isFinishing)
        assertEquals(activity.getString(0x7f120311, "阅读"), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The click's effect is run by idling the main looper before the started activity is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent points at this app through a package: URI.
        assertEquals("package:" + activity.packageName, settings.dataString)
        assertFalse(activity.isFinishing)
        controller.pause().stop().restart().resume() // back from the settings
        // Returning from the settings is expected to finish the activity, with settingsRequested
        // showing that the settings were opened.
        assertTrue(activity.settingsRequested && activity.isFinishing)

        // A fresh activity checks the other choice: the negative button is expected to finish it.
        val cancelled = start().answer(PackageManager.PERMISSION_DENIED)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled.isFinishing)
    }
}
