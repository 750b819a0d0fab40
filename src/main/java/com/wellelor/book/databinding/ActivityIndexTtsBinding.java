/*
 * Inflates the Index-TTS layout and keeps only its LinearLayout root. The root is inflated
 * unattached and added to parent when asked, and no child view is looked up or checked.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellelor.book.R;

/** Binding of layout activity_index_tts (the screen looks its views up itself). */
public final class ActivityIndexTtsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityIndexTtsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIndexTtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated layout. parent, when present, provides its
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_index_tts, parent, false);
        // addView is called on parent, so attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new ActivityIndexTtsBinding((LinearLayout) root);
    }
}
