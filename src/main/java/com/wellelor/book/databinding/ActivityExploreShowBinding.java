/*
 * Inflates the book list layout with no parent and keeps its LinearLayout root and one
 * RecyclerView, found by id without any check.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellelor.book.R;

/** Binding of layout activity_explore_show: the list of books. */
public final class ActivityExploreShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityExploreShowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // This is null if recycler_view is not in the layout.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExploreShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root stays detached and its layout_ attributes are not applied.
        return new ActivityExploreShowBinding((LinearLayout) inflater.inflate(R.layout.activity_explore_show, null, false));
    }
}
