package model

import app.ui.book.read.ReadMenuController
import app.utils.ToastUtil
import core.AppContext
import io.legado.app.data.entities.Book

/** The reader's state as the file-pick results see it: its book, and where they tell the user. */
object ReadBookState {

    val book: Book?
        get() = ReadMenuController.book

    fun toast(message: String) {
        ToastUtil.show(AppContext.get(), message)
    }
}
