/*
 * Click listener that turns automatic paging on through the shared ReadMenuController instance.
 */
package app.readmenu;

import android.view.View;

import app.ui.book.read.ReadMenuController;

public final class AutoPageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ReadMenuController.INSTANCE.setAutoPage(true);
    }
}
