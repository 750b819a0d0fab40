/*
 * The controls talk to the read-aloud service only through TtsPlayer and the service's action
 * constants. Play starts the service, or sends resume when BaseReadAloudService.isRun is true.
 * Pause and the timer are sent as actions, and stop goes through TtsPlayer.stop. The bar's first
 * value is set by a runnable posted on it after the view is created.
 */
package io.legado.app.ui.book.read.config

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.camera.core.processing.j
import androidx.fragment.app.DialogFragment
import com.wellelor.book.databinding.DialogReadAloudBinding
import io.legado.app.service.BaseReadAloudService
import prefs.putPrefInt
import tts.TtsPlayer

/**
 * Read aloud's controls: play (or resume), pause, stop, and the timer bar, which shows the minutes
 * left or else the stored ttsTimer; moving it stores ttsTimer and sets the running timer.
 */
class ReadAloudDialog : DialogFragment() {

    lateinit var binding: DialogReadAloudBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogReadAloudBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.timerProgress.post(j(this, 1))
        binding.timerProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Changes made from code are ignored, so setting the bar's starting value neither
                // stores the preference nor resets the service's timer.
                if (!fromUser) return
                requireContext().putPrefInt(progress, "ttsTimer")
                // Each step while dragging stores and sends the value. 0 clears the timer, because
                // the service only schedules a tick for minutes above 0. The stored value is also
                // what ACTION_PLAY reads at the next start.
                TtsPlayer.send(requireContext(), BaseReadAloudService.ACTION_SET_TIMER, Intent().putExtra("minute", progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.tvPlay.setOnClickListener {
            // isRun holds from the service's onCreate until its onDestroy, so a running service is
            // sent resume rather than being started again.
            if (BaseReadAloudService.isRun) {
                TtsPlayer.send(requireContext(), BaseReadAloudService.ACTION_RESUME)
            } else {
                TtsPlayer.start(requireContext())
            }
        }
        binding.tvPause.setOnClickListener { TtsPlayer.send(requireContext(), BaseReadAloudService.ACTION_PAUSE) }
        binding.tvStop.setOnClickListener { TtsPlayer.stop() }
    }
}
