/*
 * Inflates the kinds layout with no parent and keeps its FrameLayout root, the ListView and the
 * empty-state TextView. It looks both views up with findViewById and does not check them.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wellelor.book.R;

/** Binding of layout activity_explore_book_type: the list of kinds and the text shown when there are none. */
public final class ActivityExploreBookTypeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView tvEmpty;

    private ActivityExploreBookTypeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Either field is null if its id is not in the layout.
        this.listView = rootView.findViewById(R.id.list_view);
        this.tvEmpty = rootView.findViewById(R.id.tv_empty);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExploreBookTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout's root to be a FrameLayout. A null parent means the root is
        // neither attached nor given LayoutParams.
        return new ActivityExploreBookTypeBinding((FrameLayout) inflater.inflate(R.layout.activity_explore_book_type, null, false));
    }
}
