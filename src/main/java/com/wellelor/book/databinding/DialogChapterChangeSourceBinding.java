/*
 * Gives typed access to the chapter change-source dialog layout: a LinearLayout root with a
 * toolbar and a search view. inflate creates the tree and hands the root straight to the private
 * constructor, which resolves both ids through find. There is no bind method, so instances come
 * only from inflate.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wellelor.book.R;

/** Binding of layout dialog_chapter_change_source: a toolbar holding the search view. */
public final class DialogChapterChangeSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SearchView searchView;

    private DialogChapterChangeSourceBinding(@NonNull View rootView) {
        // Casting in the constructor means a layout whose root is not a LinearLayout fails as soon
        // as the binding is built.
        this.rootView = (LinearLayout) rootView;
        this.toolbar = find(rootView, R.id.toolbar);
        this.searchView = find(rootView, R.id.search_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChapterChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChapterChangeSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated unattached. Attaching goes through addView, so the root that
        // is returned is the layout's root, not the parent.
        View root = inflater.inflate(R.layout.dialog_chapter_change_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogChapterChangeSourceBinding(root);
    }

    private static <T extends View> T find(View rootView, int id) {
        // ViewBindings.findChildViewById walks the descendants of rootView. A null result means
        // the id is absent, and it becomes a NullPointerException that names the missing resource.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
