/*
 * Handles the "暂不设置" button of the battery-optimization prompt: it passes a true flag under
 * "isIgnoreBatteryOptimizationEnable" in the private "LocalSetting" preferences to putPrefValue,
 * then shows a notice naming where to change it later.
 */
package app.battery

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import ui.AlertDialogHelper
import ui.NoopClickListener

/**
 * “暂不设置”按钮的点击监听器：记录用户选择并提示后续设置入口
 */
class IgnoreSettingsClickListener(
    private val activity: FragmentActivity
) : DialogInterface.OnClickListener {
    /**
     * Neither dialog nor which is read, so every click routed here has the same effect.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.getSharedPreferences(
            "LocalSetting",
            Context.MODE_PRIVATE
        ).putPrefValue("isIgnoreBatteryOptimizationEnable", true)
        // The null title and null second button leave a single acknowledgement button, and
        // NoopClickListener makes that button do nothing further.
        AlertDialogHelper.createDialog(
            activity,
            null,
            "后续可进入我的-其他设置中设置",
            "知道了",
            null,
            NoopClickListener(),
            null
        ).show()
    }
}
