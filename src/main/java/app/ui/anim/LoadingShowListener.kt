/*
 * Makes the RotateLoading visible when the animation starts; no other animation events change it.
 */
package app.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import io.legado.app.ui.widget.anima.RotateLoading

class LoadingShowListener(val loading: RotateLoading) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        loading.visibility = View.VISIBLE
    }
}
