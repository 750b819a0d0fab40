package io.legado.app.ui.book.changesource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.wellelor.book.databinding.DialogChapterChangeSourceBinding

/**
 * Change of source for a chapter: the toolbar shows the chapter's title, which gives way to the
 * search view while a search is open and comes back when it closes.
 */
class ChangeChapterSourceDialog : DialogFragment() {

    lateinit var binding: DialogChapterChangeSourceBinding
    val viewModel by viewModels<ChangeChapterSourceViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChapterChangeSourceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.chapterTitle = arguments?.getString("chapterTitle").orEmpty()
        binding.toolbar.title = viewModel.chapterTitle
        binding.searchView.setOnSearchClickListener { binding.toolbar.title = null }
        binding.searchView.setOnCloseListener(androidx.camera.camera2.internal.compat.workaround.a(this, 0))
    }

    companion object {
        fun show(manager: FragmentManager, chapterTitle: String) {
            ChangeChapterSourceDialog().apply { arguments = bundleOf("chapterTitle" to chapterTitle) }
                .show(manager, "changeChapterSource")
        }
    }
}
