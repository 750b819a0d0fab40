/*
 * Stands in for the vivo speech SDK's TTS engine (com.vivo.speechsdk.tts.api.TTSEngine), which is
 * not published and needs a vivo device. A plain engine without sound: init accepts a non-empty
 * key_appid and key_appkey; each text given to speak (key_text) is reported on the main thread as
 * begun, then as played. A new speak or stop drops what the previous text had still to report;
 * pause holds it until resume.
 */
package com.vivo.speechsdk.tts.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.speechsdk.api.InitListener;
import com.vivo.speechsdk.api.SpeechError;

public class TTSEngine {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialised;
    private ISynthesizeListener listener;
    /** The next event of the current text: begin, then completion; null when it has none left. */
    private Runnable next;
    private boolean paused;

    public static TTSEngine createEngine() {
        return new TTSEngine();
    }

    public int init(Bundle params, InitListener callback) {
        boolean valid = !TextUtils.isEmpty(params.getString("key_appid"))
                && !TextUtils.isEmpty(params.getString("key_appkey"));
        handler.post(() -> {
            initialised = valid;
            if (valid) {
                callback.onSuccess();
            } else {
                callback.onError(new SpeechError(1001, "invalid appid or appkey"));
            }
        });
        return 0;
    }

    public int speak(Bundle params, ISynthesizeListener l) {
        stop();
        listener = l;
        String text = params.getString("key_text");
        if (!initialised || TextUtils.isEmpty(text)) {
            post(() -> l.onError(new SpeechError(initialised ? 1002 : 1003,
                    initialised ? "empty text" : "engine not initialised")));
            return -1;
        }
        post(() -> {
            l.onSpeakBegin();
            post(l::onPlayCompleted);
        });
        return 0;
    }

    public void pause() {
        if (next != null && !paused) {
            paused = true;
            handler.removeCallbacks(next);
            listener.onSpeakPaused();
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            listener.onSpeakResumed();
            handler.post(next);
        }
    }

    public void stop() {
        if (next != null) handler.removeCallbacks(next);
        next = null;
        paused = false;
    }

    public void destroy() {
        stop();
        listener = null;
        initialised = false;
    }

    private void post(Runnable event) {
        Runnable step = new Runnable() {
            @Override
            public void run() {
                if (next == this) next = null;
                event.run();
            }
        };
        next = step;
        if (!paused) handler.post(step);
    }
}
