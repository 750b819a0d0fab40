/*
 * Builds the screen's view binding on demand, as a function a lazy delegate can call. It inflates
 * the layout without a parent and optionally makes its root the activity's content view.
 */
package io.legado.app.ui.ip

import androidx.core.app.ComponentActivity

import com.wellelor.book.databinding.ActivityIndexTtsBinding

class BindingFactory(
    private val activity: ComponentActivity,
    private val setContentView: Boolean
) : () -> ActivityIndexTtsBinding {
    override fun invoke(): ActivityIndexTtsBinding {
        val layoutInflater = activity.layoutInflater
        val binding = ActivityIndexTtsBinding.inflate(layoutInflater, null, false)
        // When false, the caller must put the layout on screen itself.
        if (setContentView) {
            activity.setContentView(binding.root)
        }

        return binding
    }
}
