/*
 * Inflates the explore layout with no parent and keeps its LinearLayout root, the Toolbar and the
 * RecyclerView. The views are found with plain findViewById, so nothing is checked at inflation.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellelor.book.R;

/** Binding of layout activity_explore: a title bar holding the search view, and the list. */
public final class ActivityExploreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar titleBar;
    @NonNull
    public final RecyclerView rvFind;

    private ActivityExploreBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id that is not in the layout, and no check follows.
        this.titleBar = rootView.findViewById(R.id.title_bar);
        this.rvFind = rootView.findViewById(R.id.rv_find);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams until
        // something adds the root to a container.
        return new ActivityExploreBinding((LinearLayout) inflater.inflate(R.layout.activity_explore, null, false));
    }
}
