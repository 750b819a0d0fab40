/*
 * Stands in for the vivo speech SDK's engine-initialisation callback (not published): told once
 * whether the engine can be used.
 */
package com.vivo.speechsdk.api;

public interface InitListener {
    void onSuccess();

    void onError(SpeechError error);
}
