/*
 * Draws a 270° arc and redraws itself each animation frame while visible, moving the arc's start
 * angle by 10° each time.
 */
package io.legado.app.ui.widget.anima

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import theme.ThemeColors

/**
 * A loading mark: an arc in the theme's accent colour that turns while the view is shown.
 */
class RotateLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        color = ThemeColors.accentColor(context)
    }
    private val bounds = RectF()
    private var angle = 0f

    override fun onDraw(canvas: Canvas) {
        // Insetting by the stroke width keeps the arc's stroke inside the view.
        val inset = paint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, angle, 270f, false, paint)
        // 36 frames make a full turn; 350 + 10 wraps to 0.
        angle = (angle + 10f) % 360f
        // Once the view is hidden, the loop stops after this frame.
        if (visibility == VISIBLE) postInvalidateOnAnimation()
    }
}
