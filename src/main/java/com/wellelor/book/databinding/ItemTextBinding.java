/*
 * Binds a layout whose root is itself a single TextView, so the row and its text are one view.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellelor.book.R;

/** Binding of layout item_text: one line of text. */
public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvText;

    private ItemTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        // tvText and the root are the same object; no child lookup happens.
        this.tvText = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The view is never attached. The parent only provides layout params, and the caller adds
        // the view itself.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        return new ItemTextBinding((TextView) root);
    }
}
