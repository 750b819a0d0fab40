package renderer

import decoder.DecoderStats

/** Told about a renderer's decoder. */
interface RendererEventListener {

    fun onDecoderStats(stats: DecoderStats)

    /** Hands events on to [listener]. */
    class Dispatcher(@JvmField val listener: RendererEventListener)
}
