/*
 * Picks which battery-optimization dialog to show and reports display state, fetching system
 * services from ServiceLocator by name. requestIgnoreBatteryOptimization asks PowerManager whether
 * the package is already exempt. If it is not, it shows a two-button prompt that hands off to
 * OpenSettingsClickListener or IgnoreSettingsClickListener. Otherwise it shows a one-button
 * confirmation. isAnyDisplayOn returns true when any non-null display's state differs from
 * STATE_OFF, so a dozing display counts as on.
 */
package app.battery

import android.hardware.display.DisplayManager
import android.os.PowerManager
import android.view.Display
import androidx.fragment.app.FragmentActivity
import core.AppContext
import system.ServiceLocator
import ui.AlertDialogHelper
import ui.NoopClickListener

object PowerHelper {
    /**
     * The value is read from AppContext resources on first access and then cached, so later
     * rotation or resizing does not update it.
     */
    val screenWidth by lazy {
        AppContext.get().resources.displayMetrics.widthPixels
    }

    val screenHeight by lazy {
        AppContext.get().resources.displayMetrics.heightPixels
    }

    /**
     * 请求将应用添加到白名单
     * 如果已经添加到白名单，则提示用户已添加
     * 如果未添加到白名单，则弹出对话框提示用户设置
     */
    fun requestIgnoreBatteryOptimization(activity: FragmentActivity) {
        // 获取电源管理服务
        val powerManager = ServiceLocator.getSystemService("power") as PowerManager
        // 检查应用是否已经被忽略电池优化
        if (!powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
            // Any Throwable raised while building or showing the prompt is swallowed, so the
            // caller gets no dialog and no error; the confirmation branch below has no such guard.
            try {
                // 弹出对话框提示用户设置
                AlertDialogHelper
                    .createDialog(
                        activity,
                        "提示",
                        "为保证追书后台持续运行，请设置忽略电池优化。",
                        "前往设置",
                        "暂不设置",
                        OpenSettingsClickListener(activity),
                        IgnoreSettingsClickListener(activity)
                    ).show()
            } catch (e: Throwable) {
                // 弹窗失败时忽略
            }
        } else {
            // 提示用户已经添加到白名单
            AlertDialogHelper
                .createDialog(
                    activity,
                    null,
                    "已经添加至白名单",
                    "知道了",
                    null,
                    NoopClickListener(),
                    null
                ).show()
        }
    }

    /**
     * 检查是否有显示器处于开启状态
     * @return 是否有显示器处于开启状态
     */
    fun isAnyDisplayOn(): Boolean {
        // 获取显示服务管理器
        val service = ServiceLocator.getSystemService("display") as DisplayManager
        // 获取所有显示器
        val displays = service.displays
        // 检查是否有显示器处于开启状态
        return displays.filterNotNull().any { it.state != Display.STATE_OFF }
    }
}
