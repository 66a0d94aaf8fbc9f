/*
 * Process-wide entry point that lazily creates a single synthesizer and routes speak, cancel and
 * callback updates to it. init must run before the first speak, because speak reads the lateinit
 * context. The callback is stored here so a synthesizer built later, including after release,
 * receives the most recent one.
 */
package com.didi.sdk.foundation.tts.engine

import android.annotation.SuppressLint
import android.content.Context
import app.tts.TaskLifecycleCallback

@SuppressLint("StaticFieldLeak")
object TtsPlayer {

    private var synthesizer: TextToSpeechSynthesizer? = null
    private lateinit var context: Context
    private var callback: TaskLifecycleCallback? = null

    @Synchronized
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun speak(text: String, ttsId: Int, listener: Listener): Boolean {
        return (synthesizer?: TextToSpeechSynthesizer(context).apply {
            setCallback(callback)
            synthesizer = this
        }).speak(text, ttsId, listener)
    }

    /**
     * 停止播报
     */
    fun cancel(ttsId: Int) = runCatching { synthesizer?.cancelTask(ttsId) }.getOrNull()

    /**
     * Release errors are swallowed and the reference is cleared anyway, so the next speak builds a
     * fresh synthesizer.
     */
    fun release() = runCatching { synthesizer?.release() }.getOrNull().also { synthesizer = null }

    fun updateCallback(callback: TaskLifecycleCallback?) {
        this.callback = callback
        // Also pushes the new callback to a synthesizer that already exists.
        synthesizer?.setCallback(callback)
    }

    interface Listener {

        fun onFinish(ttsId: Int)

        fun onError(ttsId: Int)

        fun onCancel(ttsId: Int)
    }
}
