/*
 * Pairs an already built LinearLayout root with its RecyclerView. Unlike the other bindings it
 * neither inflates nor looks anything up, so the caller supplies both views through the public
 * constructor.
 */
package com.wellelor.book.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout popup_action: the list of actions. */
public final class PopupActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public PopupActionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
