/*
 * A preference row whose stored integer is edited with a seek bar, plus and minus buttons and the
 * volume keys, and is shown as a percentage of maxValue. The constructor reads the limits from the
 * XML attributes and loads the persisted value into currentValue. onBindViewHolder wires the row's
 * views on each bind. Each progress change then goes through onProgressChanged, which persists the
 * value at once. SavedState carries currentValue across instance-state saves only when the
 * preference is not persistent.
 */
package io.legado.app.lib.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

import com.umeng.umzid.R;

/**
 * feature：Preference 拖动栏
 */
public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener, View.OnKeyListener {

    /**
     * Read from an unnamespaced XML attribute, 3 if absent. Used when nothing is persisted yet,
     * and by onSetInitialValue when it is not asked to restore.
     */
    public int defaultValue;
    /**
     * Enforced only in onProgressChanged: the bar itself runs from 0 to maxValue, so a lower value
     * is reached first and then pushed back up.
     */
    public int minValue;
    /**
     * Both the bar's maximum and the divisor of the percentage, so it must stay above zero.
     */
    public int maxValue;

    /**
     * Mirrors the persisted int; each path that changes it also calls persistInt.
     */
    public int currentValue;

    public SeekBar seekBar;
    public TextView valueView;

    public AccessibilityManager accessibilityManager;

    /**
     * Parcel layout is the superclass state followed by one int; the reading constructor and
     * writeToParcel must keep that order.
     */
    public static class SavedState extends BaseSavedState {
        public int savedValue;

        public SavedState(Parcel source) {
            super(source);
            savedValue = source.readInt();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedValue);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Required by Parcelable so the framework can rebuild the state from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

        };

    }

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.custom_preferences_seekbar);

        accessibilityManager = (AccessibilityManager) getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);

        // A null namespace reads plain attributes such as minValue="2", not the android: ones.
        defaultValue = attrs.getAttributeIntValue(null,
                "defaultValue", 3);
        minValue = attrs.getAttributeIntValue(null, "minValue", 0);
        maxValue = attrs.getAttributeIntValue(null, "maxValue", 10);

        // getPersistedInt returns defaultValue when no value is stored under this key.
        currentValue = getPersistedInt(defaultValue);
    }

    @Override
    public final void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        seekBar = (SeekBar) holder.findViewById(R.id.seekBar);
        valueView = (TextView) holder.findViewById(R.id.value);
        valueView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);

        // setMax reports the bar's old progress, so the listener is attached only after max and
        // progress are set. The stored value is then shown with its text once, as setProgress
        // reports nothing when the progress is unchanged.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setMax(maxValue);
        seekBar.setProgress(currentValue);
        seekBar.setOnSeekBarChangeListener(this);
        onProgressChanged(seekBar, currentValue, false);
        seekBar.setContentDescription(getTitle());
        seekBar.setOnKeyListener(this);

        //increase button
        final ImageView increaseButton = (ImageView) holder.findViewById(R.id.increaseButton);
        // incrementProgressBy clamps to 0..maxValue and fires onProgressChanged, so each click is
        // persisted straight away.
        increaseButton.setOnClickListener(v -> seekBar.incrementProgressBy(1));

        //decrease button
        final ImageView decreaseButton = (ImageView) holder.findViewById(R.id.decreaseButton);
        decreaseButton.setOnClickListener(v -> seekBar.incrementProgressBy(-1));

        // The row also listens for keys and takes focus on each bind, so the volume keys adjust
        // the value even when the bar itself lacks focus.
        holder.itemView.setOnKeyListener(this);
        holder.itemView.setFocusableInTouchMode(true);
        holder.itemView.requestFocus();
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        // Reads android:defaultValue as an int, falling back to 0. onSetInitialValue ignores the
        // object it is handed and uses this.defaultValue.
        return a.getInt(index, 0);
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Volume keys are consumed on both down and up, which keeps the system volume unchanged.
        // Only ACTION_UP moves the bar, so one press is one step.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    seekBar.incrementProgressBy(1);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    seekBar.incrementProgressBy(-1);
                }
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, currentValue is passed as the fallback, so a missing stored value leaves
        // the value unchanged.
        int newValue = restoreValue ? getPersistedInt(currentValue)
                : this.defaultValue;
        // Nothing is written or notified when the value is already current.
        if (currentValue != newValue) {
            currentValue = newValue;
            persistInt(newValue);
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A value below minValue is pushed back up. setProgress calls this listener again, which
        // then stores and shows minValue.
        currentValue = progress;
        persistInt(progress);

        // Example with minValue 2: progress 1 is persisted, then setProgress(2) fires this method
        // again, which persists 2 and updates the text.
        if (progress < minValue) {
            seekBar.setProgress(minValue);
            currentValue = minValue;
            return;
        }

        //百分比
        progress = 100 * progress / maxValue;
        valueView.setText(getTitle().toString() + progress + "%");

        // The text is announced only when accessibility is on, by reusing it as the bar's content
        // description.
        if (accessibilityManager.isEnabled()) {
            this.seekBar.setContentDescription(valueView.getText());
            this.seekBar.sendAccessibilityEventUnchecked(AccessibilityEvent
                    .obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        //按住Seekbar
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        //松开Seekbar
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference gets its value back from storage, so only the superclass state
        // is kept.
        if (isPersistent()) {
            // No need to save instance state since it's persistent
            return superState;
        }

        final SavedState myState = new SavedState(superState);
        myState.savedValue = currentValue;
        return myState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // An exact class match is required, so any other state object goes to the superclass
        // unchanged.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // Restoring goes through the same persist and notify steps as onSetInitialValue, but only
        // when the value differs.
        if (currentValue != myState.savedValue) {
            currentValue = myState.savedValue;
            persistInt(currentValue);
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }
}
