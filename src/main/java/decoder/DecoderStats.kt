package decoder

/** Counts of a decoder's work. */
data class DecoderStats(var decoderInitCount: Int = 0, var renderedOutputBufferCount: Int = 0)
