package com.google.android.renderscript

/**
 * Stands in for the RenderScript Toolkit's Range2d (not served): the part of an image to work
 * on, x from startX up to endX and y from startY up to endY, the ends exclusive.
 */
data class Range2d(val startX: Int, val endX: Int, val startY: Int, val endY: Int)
