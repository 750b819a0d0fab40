package androidx.camera.core.processing

import androidx.camera.core.impl.DeferrableSurface
import core.AppContext
import io.legado.app.service.BaseReadAloudService
import io.legado.app.ui.book.read.config.ReadAloudDialog
import prefs.getPrefInt

class j(@JvmField val b: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> SettableSurface.d(b as DeferrableSurface)
            1 -> {
                val dialog = b as ReadAloudDialog
                // A positive timerMinutes wins. At zero or below, the bar shows the stored
                // ttsTimer preference instead.
                if (BaseReadAloudService.timerMinutes > 0) {
                    dialog.binding.timerProgress.progress = BaseReadAloudService.timerMinutes
                } else {
                    val progressBar = dialog.binding.timerProgress
                    progressBar.progress = AppContext.get().getPrefInt(0, "ttsTimer")
                }
            }

            else -> {
                // Any kind other than 0 or 1 requires b to be a function, and its result is
                // discarded.
                val action = b as () -> Any?
                action.invoke()
            }
        }
    }
}
