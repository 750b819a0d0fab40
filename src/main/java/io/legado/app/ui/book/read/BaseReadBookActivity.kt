package io.legado.app.ui.book.read

import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.camera.camera2.internal.compat.workaround.a
import com.wellelor.book.databinding.ActivityBookReadBinding
import io.legado.app.base.VMBaseActivity
import io.legado.app.ui.document.HandleFileContract

/** The reader's screen and its view model. */
abstract class BaseReadBookActivity : VMBaseActivity<ActivityBookReadBinding, ReadBookViewModel>() {

    override val binding by lazy { ActivityBookReadBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<ReadBookViewModel>()

    /** Picks the folder a moved book file now lies in; the book is found there and reloaded. */
    @Suppress("UNCHECKED_CAST")
    val selectBookFolder = registerForActivityResult(
        HandleFileContract(), a(this, 7) as ActivityResultCallback<HandleFileContract.Result>
    )
}
