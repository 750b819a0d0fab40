package io.legado.app.ui.book.read

import androidx.activity.viewModels
import com.wellelor.book.databinding.ActivityBookReadBinding
import io.legado.app.base.VMBaseActivity

/** The reader's screen and its view model. */
abstract class BaseReadBookActivity : VMBaseActivity<ActivityBookReadBinding, ReadBookViewModel>() {

    override val binding by lazy { ActivityBookReadBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<ReadBookViewModel>()
}
