/*
 * Stands in for the vivo speech SDK's error report (com.vivo.speechsdk.api.SpeechError), which is
 * not published: a code and its description.
 */
package com.vivo.speechsdk.api;

public class SpeechError {
    private final int code;
    private final String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
