/*
 * Holds typed references to the views of the sleep-mode settings layout: a reminder check box, a
 * radio group with buttons named first to fourth and custom, and a text field for a custom time.
 * inflate builds the view tree and passes its root to bind. bind casts the root to LinearLayout
 * and looks up each child by id once, so callers then reach the views through the public fields.
 */
package com.wellelor.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellelor.book.R;

/** Binding of layout activity_sleep_model_setting. */
public final class ActivitySleepModelSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox cbRemindSleep;
    @NonNull
    public final RadioGroup rgSleepTime;
    @NonNull
    public final RadioButton rbFirst;
    @NonNull
    public final RadioButton rbSecond;
    @NonNull
    public final RadioButton rbThird;
    @NonNull
    public final RadioButton rbFourth;
    @NonNull
    public final RadioButton rbCustom;
    @NonNull
    public final EditText etCustomTime;

    private ActivitySleepModelSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup goes through find, so a layout that lacks any of these ids fails here with
        // the resource name in the message instead of leaving a null field.
        this.cbRemindSleep = find(rootView, R.id.cb_remind_sleep);
        this.rgSleepTime = find(rootView, R.id.rg_sleep_time);
        this.rbFirst = find(rootView, R.id.rb_first);
        this.rbSecond = find(rootView, R.id.rb_second);
        this.rbThird = find(rootView, R.id.rb_third);
        this.rbFourth = find(rootView, R.id.rb_fourth);
        this.rbCustom = find(rootView, R.id.rb_custom);
        this.etCustomTime = find(rootView, R.id.et_custom_time);
    }

    /**
     * findViewById searches the whole tree under rootView, not only its direct children. T is
     * inferred from the field being assigned, so a view of another class under the id fails as a
     * ClassCastException at that assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySleepModelSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepModelSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the explicit addView below attaches the
        // tree when asked.
        View root = inflater.inflate(R.layout.activity_sleep_model_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepModelSettingBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a LinearLayout.
        return new ActivitySleepModelSettingBinding((LinearLayout) rootView);
    }
}
