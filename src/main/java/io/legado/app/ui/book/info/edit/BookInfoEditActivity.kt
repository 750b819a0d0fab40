/*
 * A form over one book. initData asks the view model to load it, and the loaded book fills the
 * four fields through bookLiveData. Saving writes the fields back into the same Book object that
 * the view model holds, then hands it to saveBook with BookInfoEditFinisher as the callback. A
 * cover picked through the system content picker goes to CoverImporter, and setCoverPath puts a
 * path into the cover field.
 */
package io.legado.app.ui.book.info.edit

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.battery.FileDoc
import app.battery.UriUtils
import com.wellelor.book.databinding.ActivityBookInfoEditBinding
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.entities.Book
import k7.BookInfoEditFinisher
import k7.CoverImporter

/**
 * Edits the name, author, cover and intro of the book given by the extra "bookUrl". A picked
 * cover image is copied into the app's cache; saving returns RESULT_OK.
 */
class BookInfoEditActivity : VMBaseActivity<ActivityBookInfoEditBinding, BookInfoEditViewModel>() {

    override val binding by lazy { ActivityBookInfoEditBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<BookInfoEditViewModel>()

    /**
     * A cancelled pick gives a null uri, which is ignored.
     */
    private val selectCover = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { coverChangeTo(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.bookLiveData.observe(this) { upView(it) }
        binding.tvSelectCover.setOnClickListener { selectCover.launch("image/*") }
        binding.tvSave.setOnClickListener { saveData() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without the extra nothing is loaded; saveData then returns at once for as long as
        // viewModel.book stays null.
        intent.getStringExtra("bookUrl")?.let { viewModel.loadBook(it) }
    }

    private fun upView(book: Book) {
        binding.tieBookName.setText(book.name)
        binding.tieBookAuthor.setText(book.author)
        binding.tieCoverUrl.setText(book.coverUrl)
        binding.tieBookIntro.setText(book.intro)
    }

    private fun saveData() {
        val book = viewModel.book ?: return
        book.name = binding.tieBookName.text.toString()
        book.author = binding.tieBookAuthor.text.toString()
        // A blank cover field is stored as null rather than an empty string, while the other
        // fields are stored exactly as typed, blank or not.
        book.coverUrl = binding.tieCoverUrl.text.toString().ifBlank { null }
        book.intro = binding.tieBookIntro.text.toString()
        viewModel.saveBook(book, BookInfoEditFinisher(this))
    }

    fun setCoverPath(path: String) {
        binding.tieCoverUrl.setText(path)
    }

    /**
     * The picked uri is opened as a stream here; if that fails, the importer is not called and the
     * cover field is unchanged.
     */
    private fun coverChangeTo(uri: Uri) {
        val fileDoc = FileDoc.create(false, uri)
        UriUtils.inputStream(this, uri).onSuccess { CoverImporter(this, uri).invoke(fileDoc, it) }
    }
}
