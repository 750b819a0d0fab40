/*
 * When the dialog button is pressed, opens the system screen that asks the user to let this app
 * skip battery optimization, naming the app by a package: URI.
 */
package app.battery

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

/** “前往设置”: asks the system to let this app ignore battery optimization. */
class OpenSettingsClickListener(
    private val activity: FragmentActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivity(intent)
    }
}
