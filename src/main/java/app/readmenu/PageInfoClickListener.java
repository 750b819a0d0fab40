package app.readmenu;

import android.view.View;

import app.ui.book.read.ReadMenuController;

/**
 * Same as AutoPageClickListener, but passes a second argument of false to setAutoPage.
 */
public final class PageInfoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ReadMenuController.INSTANCE.setAutoPage(true, false);
    }
}
