/*
 * Stores a Callback and a StringCallback in public fields through its setters. The constructor and
 * the attach, show, hide, start, stop, reset and release methods have empty bodies, so only the
 * two setters change state.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.view.ViewGroup;

public class SugController {

    /**
     * Callback with no arguments, held in the callback field.
     */
    public interface Callback {
        void onEvent();
    }

    /**
     * Callback that receives a string result, held in the stringCallback field.
     */
    public interface StringCallback {
        void onResult(String str);
    }
    public static final String sugFuncStart = "sug_func_start";

    /**
     * The value is spelled "Vioce" and is matched by its exact text.
     */
    public static final String voiceAssistantController = "VioceAssistantController";

    public StringCallback stringCallback;

    public Callback callback;

    public SugController(Activity activity, String str) {
    }

    public void attach(ViewGroup viewGroup) {
    }

    public void hide() {
    }

    public void release() {
    }

    public void reset() {
    }

    public void show() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setStringCallback(StringCallback stringCallback) {
        this.stringCallback = stringCallback;
    }

    public void start() {
    }

    public void stop() {
    }
}
