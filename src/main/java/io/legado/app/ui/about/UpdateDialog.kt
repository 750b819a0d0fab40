/*
 * A dialog fragment whose log text travels in its arguments, so it is still there when the
 * fragment is recreated. show builds the fragment, onCreateView inflates the binding, and the work
 * on the log is then posted to the view.
 */
package io.legado.app.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.processing.q_2
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.wellelor.book.databinding.DialogUpdateBinding

/** Shows an update log (the "updateLog" argument) as markdown, its images loaded through Glide. */
class UpdateDialog : DialogFragment() {

    lateinit var binding: DialogUpdateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string. The runnable is queued on the view, so it
        // runs on the main thread after onViewCreated returns.
        view.post(q_2(4, this, arguments?.getString("updateLog").orEmpty()))
    }

    companion object {
        fun show(manager: FragmentManager, updateLog: String) {
            UpdateDialog().apply { arguments = bundleOf("updateLog" to updateLog) }.show(manager, "updateDialog")
        }
    }
}
