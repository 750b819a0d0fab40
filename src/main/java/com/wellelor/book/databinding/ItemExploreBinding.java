/*
 * Binds one explore list row, a LinearLayout with two text views for a name and its kinds. inflate
 * creates the row and adds it to the parent when asked. The constructor looks up both children
 * once with findViewById.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellelor.book.R;

/** Binding of layout item_explore: a source's name and its kinds. */
public final class ItemExploreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvKinds;

    private ItemExploreBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvKinds = rootView.findViewById(R.id.tv_kinds);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout root to be a LinearLayout; any other root fails here with a
        // ClassCastException.
        return new ItemExploreBinding((LinearLayout) root);
    }
}
