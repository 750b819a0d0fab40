/*
 * Robolectric tests of the dialogs shown by the battery-whitelist and all-files permission
 * helpers, along with the permission screen launch and the local book folder. click presses a
 * button on the newest dialog and then idles the main looper, so the click handlers have run
 * before the test reads the started intent, the stored preferences or the next dialog's message.
 */
package app.battery

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import io.legado.app.ui.PermissionActivity
import io.legado.app.ui.book.read.SleepModelSettingActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PowerAndStorageTest {

    /**
     * A getter fetches the application fresh on every use instead of keeping the instance from
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun latest() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun click(which: Int) {
        latest().getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun message() = shadowOf(latest()).message.toString()

    @Test
    fun batteryWhitelistDialogs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The shadow PowerManager decides whether the app counts as whitelisted, which selects the
        // dialog that is shown.
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        power.setIgnoringBatteryOptimizations(app.packageName, false)
        PowerHelper.requestIgnoreBatteryOptimization(activity)
        click(AlertDialog.BUTTON_POSITIVE)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.action)
        // The request must name this package in a "package:" uri, so the system settings screen
        // asks about this app.
        assertEquals("package:" + app.packageName, intent.dataString)

        PowerHelper.requestIgnoreBatteryOptimization(activity)
        click(AlertDialog.BUTTON_NEGATIVE)
        // Declining stores isIgnoreBatteryOptimizationEnable as true in the LocalSetting file and
        // then shows a dialog saying where to change it later.
        assertTrue(app.getSharedPreferences("LocalSetting", Context.MODE_PRIVATE).getBoolean("isIgnoreBatteryOptimizationEnable", false))
        assertEquals("后续可进入我的-其他设置中设置", message())

        power.setIgnoringBatteryOptimizations(app.packageName, true)
        PowerHelper.requestIgnoreBatteryOptimization(activity)
        // When the app is already whitelisted, no choice is offered, only a message dialog.
        assertEquals("已经添加至白名单", message())
        assertTrue(PowerHelper.isAnyDisplayOn())
    }

    @Test
    fun allFilesDialogButtons() {
        val first = Robolectric.buildActivity(SleepModelSettingActivity::class.java).setup().get()
        StoragePermissionHelper.showAllFilesPermissionDialog(first, true)
        click(AlertDialog.BUTTON_POSITIVE)
        val intent = shadowOf(first).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, intent.action)
        // The positive button opens the all-files access settings and finishes the activity that
        // asked.
        assertTrue(first.isFinishing)

        val second = Robolectric.buildActivity(SleepModelSettingActivity::class.java).setup().get()
        StoragePermissionHelper.showAllFilesPermissionDialog(second, true)
        click(AlertDialog.BUTTON_NEGATIVE)
        // The negative button starts nothing, but it still finishes the activity.
        assertNull(shadowOf(second).nextStartedActivity)
        assertTrue(second.isFinishing)
    }

    @Test
    fun permissionScreenAndLocalBookFolder() {
        // The screen is started from the application context, and the permission list travels in
        // the "permissions" string array extra.
        StoragePermissionHelper.startPermissionActivity(app, arrayOf("p"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, intent.component!!.className)
        assertArrayEquals(arrayOf("p"), intent.getStringArrayExtra("permissions"))
        StoragePermissionHelper.createLocalBookDirectory()
        // Creating the folder both makes the directory and stores its path under localBookPath in
        // the default preferences.
        val path = PreferenceManager.getDefaultSharedPreferences(app).getString("localBookPath", null)!!
        assertTrue(path.endsWith("/示例应用/示例追书/本地读书") && java.io.File(path).isDirectory)
        assertTrue(AppStoragePaths.backupRestoreDir.endsWith("/示例追书/备份与恢复"))
    }
}
