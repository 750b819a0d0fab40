/*
 * A view model for the bookshelf that adds nothing to BaseViewModel.
 */
package io.legado.app.ui.main.bookshelf

import android.app.Application
import io.legado.app.base.BaseViewModel

class BookshelfViewModel(application: Application) : BaseViewModel(application)
