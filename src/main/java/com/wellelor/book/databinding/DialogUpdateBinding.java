/*
 * Wraps the update dialog layout, a ScrollView holding one text view, and exposes that text view
 * for the caller to fill. The single inflate method creates the tree, adds it to the parent when
 * asked, and builds the binding from the cast root.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellelor.book.R;

/** Binding of layout dialog_update: the update log's text. */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView textView;

    private DialogUpdateBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        // This is a plain findViewById, so when the id is absent the field holds null instead of
        // the constructor throwing.
        this.textView = rootView.findViewById(R.id.text_view);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogUpdateBinding((ScrollView) root);
    }
}
