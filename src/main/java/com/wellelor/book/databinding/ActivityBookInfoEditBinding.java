/*
 * Inflates the book-info edit layout and keeps typed references to its LinearLayout root and six
 * required child views. Both inflate overloads inflate without attaching and add the root to
 * parent themselves when asked. The constructor then looks up each view by id through find, which
 * throws if one is absent. A layout missing any of these views therefore fails at inflation, not
 * at first use.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wellelor.book.R;

/** Binding of layout activity_book_info_edit: the book's fields, the cover picker and the save button. */
public final class ActivityBookInfoEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText tieBookName;
    @NonNull
    public final EditText tieBookAuthor;
    @NonNull
    public final EditText tieCoverUrl;
    @NonNull
    public final EditText tieBookIntro;
    @NonNull
    public final TextView tvSelectCover;
    @NonNull
    public final TextView tvSave;

    private ActivityBookInfoEditBinding(@NonNull View rootView) {
        // The cast expects the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        this.rootView = (LinearLayout) rootView;
        this.tieBookName = find(rootView, R.id.tie_book_name);
        this.tieBookAuthor = find(rootView, R.id.tie_book_author);
        this.tieCoverUrl = find(rootView, R.id.tie_cover_url);
        this.tieBookIntro = find(rootView, R.id.tie_book_intro);
        this.tvSelectCover = find(rootView, R.id.tv_select_cover);
        this.tvSave = find(rootView, R.id.tv_save);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the inflated layout itself. A
        // non-null parent still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.activity_book_info_edit, parent, false);
        // attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityBookInfoEditBinding(root);
    }

    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches the root's children and their descendants, but not the root
        // itself.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the missing id by its resource name, for example the entry for
            // tie_cover_url.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
