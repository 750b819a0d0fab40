/*
 * Shows and saves the sleep settings: whether to remind and which sleep duration applies. initView
 * loads the stored reminder flag, option index and custom minutes into the checkbox, radio group
 * and text field, then attaches listeners that write later changes back to preferences.
 */
package io.legado.app.ui.book.read

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.wellelor.book.R
import com.wellelor.book.databinding.ActivitySleepModelSettingBinding
import app.localbook.LocalBookStore
import core.AppContext
import io.legado.app.base.VMBaseActivity
import prefs.getPrefBoolean
import prefs.getPrefInt
import prefs.putPrefBoolean
import prefs.putPrefInt
import app.readmenu.RadioCheckListener
import app.utils.ToastUtil
import kotlin.LazyThreadSafetyMode

class SleepModelSettingActivity :
    VMBaseActivity<ActivitySleepModelSettingBinding, SleepModelSettingViewModel>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySleepModelSettingBinding.inflate(layoutInflater)
    }
    override val viewModel by viewModels<SleepModelSettingViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // The checked state is set before the listener is attached, so loading it does not write
        // the preference back.
        binding.cbRemindSleep.isChecked = AppContext.get().getPrefBoolean("remindSleepTime", true)
        binding.cbRemindSleep.setOnCheckedChangeListener(RemindCheckListener())
        // The listener is attached before the saved option is checked below, so that initial check
        // call also reaches it.
        binding.rgSleepTime.setOnCheckedChangeListener(RadioCheckListener(this))
        val defaultWhich =
            AppContext.get().getPrefInt(1, "sleepTimeWhich")
        // Only indexes 0 to 4 map to a button; any other stored value leaves the group unchecked.
        when (defaultWhich) {
            0 -> binding.rgSleepTime.check(binding.rbFirst.id)
            1 -> binding.rgSleepTime.check(binding.rbSecond.id)
            2 -> binding.rgSleepTime.check(binding.rbThird.id)
            3 -> binding.rgSleepTime.check(binding.rbFourth.id)
            4 -> binding.rgSleepTime.check(binding.rbCustom.id)
        }
        binding.rbCustom.text =
            getString(R.string.app_sleep_time_cumstomm, LocalBookStore.getCustomSleepTime())
        binding.etCustomTime.setText((LocalBookStore.getCustomSleepTime()).toString())
        binding.etCustomTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    val customText = binding.etCustomTime.text.toString()
                    // Empty or non-numeric text makes toInt throw, which the catch below only
                    // prints, so nothing is saved for that edit.
                    val customMinutes = customText.toInt()
                    // custom duration is limited to one day in minutes
                    if (customMinutes in 0..1440) {
                        AppContext.get().putPrefInt(customMinutes, "sleepTimeCostom")
                        // Editing the minutes only changes the active sleep time while the custom
                        // option is selected; otherwise only the preference is updated.
                        if (binding.rbCustom.isChecked) {
                            LocalBookStore.setSleepTime(customMinutes)

                        }
                        binding.rbCustom.text =
                            getString(R.string.app_sleep_time_cumstomm, customMinutes)
                    } else {
                        // Out-of-range input, such as 2000, is not saved and the field's hint is
                        // shown instead.
                        ToastUtil.show(
                            application,
                            binding.etCustomTime.hint.toString()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Mirrors each checkbox change straight into the reminder preference.
     */
    private class RemindCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            AppContext.get().putPrefBoolean("remindSleepTime", isChecked)

        }
    }

}
