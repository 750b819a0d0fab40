/*
 * Wraps an existing view whose root is a single TextView. bind only casts it, so a root of any
 * other type throws ClassCastException, and no inflate method exists.
 */
package com.wellelor.book.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of layout view_load_more: the footer that loads the next page. */
public final class ViewLoadMoreBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ViewLoadMoreBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadMoreBinding bind(@NonNull View root) {
        return new ViewLoadMoreBinding((TextView) root);
    }
}
