/*
 * Holds text-to-speech options with built-in defaults and fills them in one pass from the
 * "SECOND_TTS_SETTING_setting" preferences file through load. Each field's initializer doubles as
 * the fallback for its unset key, so changing an initializer also changes what load returns for
 * that key. Some numeric options are kept as strings and parsed; the rest use the typed int,
 * string or boolean getters.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

import io.legado.app.R;

// 读取保存的朗读设置
public final class TtsSettings {

    /**
     * Stored as text and parsed with Float.parseFloat in load, like volumeEnhance.
     */
    public float speedRatio = 1;
    public boolean accessibleVolume = false;

    public String volcTtsRole = "can_can";
    public int volcTtsVolume = 10;
    public int volcTtsPitch = 10;
    public int volcTtsSpeed = 1;
    public String volcTtsEmotion = "default";
    public int volcTtsSpeedUpPitch = 50;

    public String xunfeiAikitTtsRole = "xiaoyan";
    public int xunfeiAikitTtsVolume = 50;
    public int xunfeiAikitTtsPitch = 50;
    public int xunfeiAikitTtsSpeed = 50;
    public int xunfeiAikitTtsSpeedUpPitch = 50;
    public int xunfeiAikitTtsNumberStyle = 0;
    public int xunfeiAikitTtsWordStyle = 0;

    public float volumeEnhance = 1.0f;

    /**
     * No initializer: load fills role and engRole from string resources when their keys are unset,
     * so they are null only on instances not built by load.
     */
    public String role;
    public int volume = 20;
    public int pitch = 9;
    public int speedUpPitch = 50;
    public int rate = 10;
    /**
     * digitStyle, engWordStyle and the two xunfeiAikit style fields are stored as strings and
     * parsed to ints in load.
     */
    public int digitStyle = 0;

    public String engRole;
    public int engVolume = 20;
    public int engPitch = 9;
    public int engSpeedUpPitch = 50;
    public int engRate = 10;
    public int engWordStyle = 0;

    /**
     * Each value falls back to the field's current default. Stored text that is not a number makes
     * parseFloat or parseInt throw NumberFormatException, and a key saved under another type makes
     * its typed getter throw ClassCastException; load catches neither.
     */
    public static TtsSettings load(Context context) {
        TtsSettings settings = new TtsSettings();
        // MODE_MULTI_PROCESS makes Android recheck the file for changes written by other
        // processes.
        SharedPreferences pf = context.getSharedPreferences("SECOND_TTS_SETTING_setting", Context.MODE_MULTI_PROCESS);
        pf.getString("tts_library_package", "com.example.book");
        // A stored "1.5" gives 1.5f, while an unset key yields String.valueOf(1.0f), which is
        // "1.0" and parses back to 1.0f.
        settings.volumeEnhance = Float.parseFloat(pf.getString("volume_enhance", String.valueOf(settings.volumeEnhance)));
        settings.speedRatio = Float.parseFloat(pf.getString("speed_ratio", String.valueOf(settings.speedRatio)));
        settings.role = pf.getString("role", context.getString(R.string.pref_tts_role_default_value));
        settings.volume = pf.getInt("volume", settings.volume);
        settings.pitch = pf.getInt("pitch", settings.pitch);
        settings.speedUpPitch = pf.getInt("speed_up_pitch", settings.speedUpPitch);
        settings.rate = pf.getInt("rate", settings.rate);
        // The same round trip applies to ints: an unset key gives "0", which parses to 0.
        settings.digitStyle = Integer.parseInt(pf.getString("digit_style", String.valueOf(settings.digitStyle)));
        settings.engRole = pf.getString("eng_role", context.getString(R.string.pref_eng_tts_role_default_value));
        settings.engVolume = pf.getInt("eng_volume", settings.engVolume);
        settings.engPitch = pf.getInt("eng_pitch", settings.engPitch);
        settings.engSpeedUpPitch = pf.getInt("eng_speed_up_pitch", settings.engSpeedUpPitch);
        settings.engRate = pf.getInt("eng_rate", settings.engRate);
        settings.engWordStyle = Integer.parseInt(pf.getString("eng_word_style", String.valueOf(settings.engWordStyle)));
        settings.accessibleVolume = pf.getBoolean("accessible_volume", settings.accessibleVolume);
        // 获取火山语音合成设置
        settings.volcTtsRole = pf.getString("volc_tts_role", settings.volcTtsRole);
        settings.volcTtsVolume = pf.getInt("volc_tts_volume", settings.volcTtsVolume);
        settings.volcTtsPitch = pf.getInt("volc_tts_pitch", settings.volcTtsPitch);
        settings.volcTtsSpeed = pf.getInt("volc_tts_speed", settings.volcTtsSpeed);
        settings.volcTtsEmotion = pf.getString("volc_tts_emotion", settings.volcTtsEmotion);
        settings.volcTtsSpeedUpPitch = pf.getInt("volc_tts_speed_up_pitch", settings.volcTtsSpeedUpPitch);
        // 获取讯飞语音合成设置
        settings.xunfeiAikitTtsRole = pf.getString("xunfei_aikit_tts_role", settings.xunfeiAikitTtsRole);
        settings.xunfeiAikitTtsVolume = pf.getInt("xunfei_aikit_tts_volume", settings.xunfeiAikitTtsVolume);
        settings.xunfeiAikitTtsPitch = pf.getInt("xunfei_aikit_tts_pitch", settings.xunfeiAikitTtsPitch);
        settings.xunfeiAikitTtsSpeed = pf.getInt("xunfei_aikit_tts_speed", settings.xunfeiAikitTtsSpeed);
        settings.xunfeiAikitTtsSpeedUpPitch = pf.getInt("xunfei_aikit_tts_speed_up_pitch", settings.xunfeiAikitTtsSpeedUpPitch);
        settings.xunfeiAikitTtsNumberStyle = Integer.parseInt(pf.getString("xunfei_aikit_tts_number_style", String.valueOf(settings.xunfeiAikitTtsNumberStyle)));
        settings.xunfeiAikitTtsWordStyle = Integer.parseInt(pf.getString("xunfei_aikit_tts_word_style", String.valueOf(settings.xunfeiAikitTtsWordStyle)));
        return settings;
    }
}
