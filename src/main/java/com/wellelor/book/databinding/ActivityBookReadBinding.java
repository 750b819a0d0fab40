/*
 * Inflates the reading layout and keeps typed references to its LinearLayout root and six required
 * TextViews. The two-argument-free inflate delegates to the full one with no parent. The full one
 * inflates unattached, adds the root to parent only when asked, and builds the binding. The
 * constructor checks every id through find, so a layout missing any view throws
 * NullPointerException during inflation.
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
import androidx.viewbinding.ViewBindings;
import com.wellelor.book.R;

/** Binding of layout activity_book_read: the chapter title, the page text, the page number and the read menu. */
public final class ActivityBookReadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvChapterTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPageInfo;
    @NonNull
    public final TextView tvAutoPage;
    @NonNull
    public final TextView tvReadAloud;
    @NonNull
    public final TextView tvChangeSource;

    private ActivityBookReadBinding(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        this.rootView = (LinearLayout) rootView;
        this.tvChapterTitle = find(rootView, R.id.tv_chapter_title);
        this.tvContent = find(rootView, R.id.tv_content);
        this.tvPageInfo = find(rootView, R.id.tv_page_info);
        this.tvAutoPage = find(rootView, R.id.tv_auto_page);
        this.tvReadAloud = find(rootView, R.id.tv_read_aloud);
        this.tvChangeSource = find(rootView, R.id.tv_change_source);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated layout as the return value, so the binding wraps it
        // rather than parent.
        View root = inflater.inflate(R.layout.activity_book_read, parent, false);
        // This branch calls addView on parent, so parent must not be null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityBookReadBinding(root);
    }

    private static <T extends View> T find(View rootView, int id) {
        // The search covers the descendants of rootView but not rootView itself.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
