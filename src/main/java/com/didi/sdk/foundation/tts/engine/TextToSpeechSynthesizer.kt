/*
 * Wraps a SpeechSynthesizer engine so callers can speak text and cancel tasks by numeric id. The
 * constructor creates the engine and sets its parameters, but the engine itself is started only by
 * a separate initEngine call. speak runs through playWithRetry and synthesize, which picks the
 * domain voice path or plain synthesizeAndSpeak. The id of the latest requested task is kept in
 * currentTaskId, and cancelTask checks it. Task lifecycle events go to the callback set through
 * setCallback.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.media.AudioManager

import com.didi.sdk.foundation.tts.R
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.config.SpeechConstants
import com.didi.speechsynthesizer.publicutility.Utils

import app.tts.TaskLifecycleCallback
import kp.TtsLogger

class TextToSpeechSynthesizer(private val context: Context) {
    private val speechSynthesizer: SpeechSynthesizer
    private var taskCallback: TaskLifecycleCallback? = null
    /**
     * Resolved on first use, so the resource is read only when text is first synthesized.
     */
    private val domainKeyWords by lazy {
        context.resources.getString(R.string.tts_domain_send_some_passenger)
    }

    /**
     * Holds -1 until the first speak call, so a positive id can't match before any task starts.
     */
    private var currentTaskId: Int = -1

    init {
        // The engine-level listener has no task id, player listener or callback.
        val mSpeechSynthesizerListener = SynthesizerListener(-1, null, null)
        speechSynthesizer = SpeechSynthesizer.newInstance(
                1,
                context,
                mSpeechSynthesizerListener
        )

        speechSynthesizer.setParam("vol", "115")
        speechSynthesizer.setParam("spd", "125")
        speechSynthesizer.setParam("/tts/speech_chn_didi", Utils.AssetsFileToString(context, SpeechConstants.TTS_SPEECH_MODLE))
        speechSynthesizer.setParam("/tts/text_hts_didi.dat", Utils.AssetsFileToString(context, SpeechConstants.TTS_TEXT_MODLE))
        speechSynthesizer.setParam("param_stream_type", AudioManager.STREAM_MUSIC)
    }

    fun initEngine() {
        val initCode = speechSynthesizer.initEngine()
        // The init code is only logged; nothing here acts on a failure.
        TtsLogger.logWithoutThrowable("init tts engine: $initCode")
    }

    fun setCallback(callback: TaskLifecycleCallback?) {
        taskCallback = callback
    }

    private fun playWithRetry(words: String, taskId: Int, listener: TtsPlayer.Listener?,
                         needRetry: Boolean = false): Boolean {
        // This is set before synthesis, so a task that fails still becomes the current one for
        // cancelTask.
        currentTaskId = taskId
        val code = synthesize(words, taskId, listener)
        val ret = when (code) {
            0 -> true
            // On a busy engine with retry allowed, the engine cancels its current work and the
            // same task runs once more with retry off. This gives at most two attempts; a second
            // busy result falls to the else branch below.
            ERR_ENGINE_IS_BUSY_NOW -> {
                if (needRetry) {
                    TtsLogger.logWithoutThrowable("engine busy for task: $taskId, code = $code")
                    speechSynthesizer.cancel()
                    playWithRetry(words, taskId, listener, false)
                } else {
                    TtsLogger.logWithoutThrowable("engine failed to retry for task: $taskId, code = $code")
                    listener?.onError(taskId)
                    false
                }
            }
            else -> {
                TtsLogger.logWithoutThrowable("engine failed to play tts task: $taskId, code = $code")
                listener?.onError(taskId)
                false
            }
        }
        return ret
    }

    fun speak(words: String, taskId: Int, listener: TtsPlayer.Listener? = null): Boolean {
        return playWithRetry(words, taskId, listener, true)
    }

    private fun synthesize(words: String, taskId: Int, listener: TtsPlayer.Listener?): Int {
        val code: Int
        if (words.contains(domainKeyWords)) {
            TtsLogger.logWithoutThrowable("engine play domain tts task: $taskId ~ $words")
            code = speechSynthesizer.synthesizeDomainVoice(
                    words,
                    null,
                    SynthesizerListener(taskId, listener, taskCallback)
            )
        } else {
            TtsLogger.logWithoutThrowable("engine play tts task: $taskId ~ $words")
            code = speechSynthesizer.synthesizeAndSpeak(
                    words,
                    true,
                    SynthesizerListener(taskId, listener, taskCallback)
            )
        }
        return code
    }

    @Synchronized
    fun release() {
        speechSynthesizer.releaseSynthesizer()
    }

    /**
     * @return if succeed, taskId will be returned, otherwise null
     */
    fun cancelTask(taskId: Int): Int? {
        // With currentTaskId 5, cancelTask(5) returns 5, cancelTask(3) returns null, and
        // cancelTask(-1) returns -1. Any negative id cancels, and zero never does.
        val cancelTaskId =
        when {
            taskId > 0 && currentTaskId > 0 && currentTaskId == taskId -> taskId
            taskId < 0 -> taskId
            else -> null
        }

        cancelTaskId ?.let { id ->
            TtsLogger.logWithoutThrowable("engine cancel $taskId")
            // The callback is told of the cancel before the engine is stopped.
            taskCallback?.onCancel(id)
            speechSynthesizer.cancel()
        }

        return cancelTaskId
    }

    companion object {
        const val ERR_ENGINE_IS_BUSY_NOW: Int = 2003
    }
}
