/*
 * Binds the read-aloud dialog layout: a seek bar for the timer and three text views used as play,
 * pause and stop controls, under a LinearLayout root. The inflate overloads create the tree, and
 * the private constructor looks up each child once, failing fast through find when an id is
 * missing. The one-argument inflate yields a detached tree.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wellelor.book.R;

/** Binding of layout dialog_read_aloud: the timer bar and the play, pause and stop buttons. */
public final class DialogReadAloudBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SeekBar timerProgress;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvPause;
    @NonNull
    public final TextView tvStop;

    private DialogReadAloudBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        // Lookups run in field order. The first missing id throws, and the fields after it are
        // never assigned.
        this.timerProgress = find(rootView, R.id.timer_progress);
        this.tvPlay = find(rootView, R.id.tv_play);
        this.tvPause = find(rootView, R.id.tv_pause);
        this.tvStop = find(rootView, R.id.tv_stop);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_read_aloud, parent, false);
        // A caller that passes true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogReadAloudBinding(root);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
