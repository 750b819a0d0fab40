package io.legado.app.ui.book.changesource

import android.app.Application
import io.legado.app.base.BaseViewModel

class ChangeChapterSourceViewModel(application: Application) : BaseViewModel(application) {

    /** The title of the chapter whose source is changed; the dialog's title. */
    var chapterTitle: String = ""
}
