package app.readmenu;

import android.widget.RadioGroup;

import com.wellelor.book.databinding.ActivitySleepModelSettingBinding;

import app.localbook.LocalBookStore;
import io.legado.app.ui.book.read.SleepModelSettingActivity;
import prefs.ContextPrefsKt;

/**
 * Stores the chosen sleep preset as sleepTimeWhich (0 to 3 the fixed times, 4 custom) and makes
 * its minutes the active sleep time.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /** The minutes of the four fixed presets, in button order. */
    public static final int[] PRESET_MINUTES = {15, 30, 60, 90};

    private final SleepModelSettingActivity activity;

    public RadioCheckListener(SleepModelSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ActivitySleepModelSettingBinding binding = activity.getBinding();
        int[] ids = {binding.rbFirst.getId(), binding.rbSecond.getId(), binding.rbThird.getId(), binding.rbFourth.getId()};
        for (int which = 0; which < ids.length; which++) {
            if (ids[which] == checkedId) {
                ContextPrefsKt.putPrefInt(activity, which, "sleepTimeWhich");
                LocalBookStore.setSleepTime(PRESET_MINUTES[which]);
                return;
            }
        }
        if (checkedId == binding.rbCustom.getId()) {
            ContextPrefsKt.putPrefInt(activity, 4, "sleepTimeWhich");
            LocalBookStore.setSleepTime(LocalBookStore.getCustomSleepTime());
        }
    }
}
