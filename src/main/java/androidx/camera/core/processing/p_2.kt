package androidx.camera.core.processing

import cn.hutool.core.date.SystemClock
import cn.hutool.core.text.csv.CsvReader
import io.legado.app.help.config.ThemeConfig
import io.legado.app.ui.config.ThemeConfigFragment

class p_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> SurfaceProcessorNode.b(b as SurfaceProcessorNode)
            1 -> SystemClock.a(b as SystemClock)
            2 -> CsvReader.d(b as CsvReader)
            else -> {
                val fragment = b as ThemeConfigFragment
                // requireContext throws if the fragment is detached when this runs. Notification
                // follows applyTheme, so it reports the theme already applied.
                ThemeConfig.applyTheme(fragment.requireContext())
                ThemeConfigFragment.notifyThemeChanged()
            }
        }
    }
}
