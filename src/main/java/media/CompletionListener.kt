package media

import android.media.MediaPlayer

/** Releases [player] once it has played to the end. */
class CompletionListener(private val player: MediaPlayer) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        player.release()
    }
}
