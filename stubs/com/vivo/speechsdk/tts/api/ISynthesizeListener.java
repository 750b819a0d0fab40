/*
 * Stands in for the vivo speech SDK's synthesis listener (com.vivo.speechsdk.tts.api, not
 * published): the events of one text being synthesised and played.
 */
package com.vivo.speechsdk.tts.api;

import android.os.Bundle;

import com.vivo.speechsdk.api.SpeechError;

public interface ISynthesizeListener {
    void onError(SpeechError error);

    void onEvent(int eventType, Bundle bundle);

    void onBufferProgress(int progress, int beginPos, int endPos, byte[] text);

    void onSpeakPaused();

    void onSpeakBegin();

    void onPlayProgress(int eventType, int beginPos, int endPos);

    void onSpeakResumed();

    void onPlayCompleted();

    void onEnd();
}
