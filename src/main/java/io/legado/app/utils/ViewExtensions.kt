package io.legado.app.utils

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.widget.EdgeEffect
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/** Colours the glow shown when the list is pulled past its ends. */
fun RecyclerView.setEdgeEffectColor(color: Int) {
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            return EdgeEffect(view.context).apply { this.color = color }
        }
    }
}

/** Colours the pager's edge glows (ViewPager keeps them in private fields). */
fun ViewPager.setEdgeEffectColor(color: Int) {
    for (name in arrayOf("mLeftEdge", "mRightEdge")) {
        try {
            val field = ViewPager::class.java.getDeclaredField(name)
            field.isAccessible = true
            (field.get(this) as? EdgeEffect)?.color = color
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun ViewPager.setPagerTheme(color: Int) = setEdgeEffectColor(color)

fun RecyclerView.setRecyclerTheme(color: Int) = setEdgeEffectColor(color)

/** Tints the search text and the search view's icons. */
fun SearchView.setTint(color: Int) {
    findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.setTextColor(color)
    for (id in intArrayOf(
        androidx.appcompat.R.id.search_mag_icon,
        androidx.appcompat.R.id.search_button,
        androidx.appcompat.R.id.search_close_btn,
        androidx.appcompat.R.id.search_go_btn,
    )) {
        findViewById<ImageView>(id)?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/** Draws a one-pixel divider of [color] between the rows. */
fun RecyclerView.applyDividerColor(color: Int) {
    val divider = GradientDrawable().apply {
        setColor(color)
        setSize(0, 1)
    }
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { setDrawable(divider) })
}
