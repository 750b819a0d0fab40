/*
 * Binds one bookshelf list row: a cover image and text views for name, author and reading
 * position, under a LinearLayout root. inflate creates the row and attaches it to the parent only
 * when asked. The constructor resolves each child once with findViewById, so adapters avoid
 * repeated lookups.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellelor.book.R;

/** Binding of layout item_bookshelf: a book's cover, name, author and the chapter being read. */
public final class ItemBookshelfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvRead;

    private ItemBookshelfBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // These lookups are not null-checked, so a row layout missing one of the ids gives a null
        // field that fails only when it is used.
        this.ivCover = rootView.findViewById(R.id.iv_cover);
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvAuthor = rootView.findViewById(R.id.tv_author);
        this.tvRead = rootView.findViewById(R.id.tv_read);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // In a RecyclerView adapter, attachToParent should be false, because the list attaches
        // rows itself.
        View root = inflater.inflate(R.layout.item_bookshelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBookshelfBinding((LinearLayout) root);
    }
}
