package app.battery

import android.os.Bundle

/** The in-app speech engine's parameters, from the built-in TTS settings. */
object BundleMapper {

    /** The settings under their preference keys, and the chosen [engine] under "engine". */
    @JvmStatic
    fun toBundle(settings: TtsSettings, engine: String?): Bundle = Bundle().apply {
        putString("role", settings.role)
        putInt("volume", settings.volume)
        putInt("pitch", settings.pitch)
        putInt("speed_up_pitch", settings.speedUpPitch)
        putInt("rate", settings.rate)
        putInt("digit_style", settings.digitStyle)
        putString("eng_role", settings.engRole)
        putInt("eng_volume", settings.engVolume)
        putInt("eng_pitch", settings.engPitch)
        putInt("eng_speed_up_pitch", settings.engSpeedUpPitch)
        putInt("eng_rate", settings.engRate)
        putInt("eng_word_style", settings.engWordStyle)
        putFloat("speed_ratio", settings.speedRatio)
        putFloat("volume_enhance", settings.volumeEnhance)
        putBoolean("accessible_volume", settings.accessibleVolume)
        putString("engine", engine)
    }
}
