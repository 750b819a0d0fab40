package androidx.camera.core.processing

import androidx.camera.core.SurfaceOutput
import com.bumptech.glide.c_2
import com.google.android.exoplayer2.drm.e_2
import decoder.DecoderStats
import io.legado.app.ui.about.UpdateDialog
import markdown.MarkdownBuilder
import mdcore.BasicPlugin
import mdext.ExtensionPlugin
import mdimages.GlideImageLoader
import mdimages.ImagesPlugin
import mdtheme.ThemePlugin
import renderer.RendererEventListener
import session.SessionEventListener

class q_2(
    @JvmField val kind: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Runnable {
    /**
     * b and c must match the types each kind casts them to, or the cast fails when run, not when
     * queued.
     */
    override fun run() {
        when (kind) {
            0 -> SurfaceProcessorWithExecutor.b(b as SurfaceProcessorWithExecutor, c as SurfaceOutput)
            1 -> {
                val dispatcher = b as RendererEventListener.Dispatcher
                val stats = c as DecoderStats
                dispatcher.listener.onDecoderStats(stats)
            }
            2 -> {
                // Here b holds the arguments and c is the receiver, the reverse of the other
                // cases.
                val eventArgs = b as e_2.a
                (c as e_2).Y(eventArgs.a, eventArgs.b)
            }
            3 -> {
                val dispatcher = b as SessionEventListener.Dispatcher
                val error = c as Exception
                dispatcher.listener.onSessionError(error)
            }
            else -> {
                val dialog = b as UpdateDialog
                val text = c as String
                // All plugins are registered before build. The images plugin loads through Glide
                // using the dialog's context.
                val builder = MarkdownBuilder(dialog.requireContext())
                builder.usePlugin(BasicPlugin())
                val requestManager = c_2.d(dialog.requireContext())
                val loader = GlideImageLoader(requestManager)
                builder.usePlugin(ImagesPlugin(loader))
                builder.usePlugin(ExtensionPlugin())
                builder.usePlugin(ThemePlugin.create(dialog.requireContext()))
                // requireContext throws if the dialog is detached by the time this runs.
                builder.build().setMarkdown(dialog.binding.textView, text)
            }
        }
    }
}
