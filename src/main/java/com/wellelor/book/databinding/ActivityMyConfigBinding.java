/*
 * Inflates the config layout, or binds a view that is already inflated, and keeps the FrameLayout
 * root and its required ViewPager. Both inflate overloads end in bind. bind looks the pager up by
 * id and throws NullPointerException with the id's resource name if it is absent, so a layout
 * without the pager fails at once.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.wellelor.book.R;

/** Binding of layout activity_my_config: one pager filling the screen. */
public final class ActivityMyConfigBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager viewPagerMain;

    private ActivityMyConfigBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPagerMain) {
        this.rootView = rootView;
        this.viewPagerMain = viewPagerMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, nothing is attached and the root's layout_ attributes yield no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes root the inflated layout itself, so bind receives the layout and not parent.
        View root = inflater.inflate(R.layout.activity_my_config, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyConfigBinding bind(@NonNull View rootView) {
        // The lookup covers the root's children and their descendants but never rootView itself.
        ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, R.id.view_pager_main);
        if (viewPagerMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager_main));
        }
        // bind can be given any view, and one whose type is not FrameLayout throws
        // ClassCastException here.
        return new ActivityMyConfigBinding((FrameLayout) rootView, viewPagerMain);
    }
}
