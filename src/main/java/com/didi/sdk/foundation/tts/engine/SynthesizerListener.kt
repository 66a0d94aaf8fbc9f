/*
 * Adapts the speech engine's listener interface for one task id, forwarding engine events to an
 * optional lifecycle callback and an optional player listener. Every forwarded event carries the
 * id given at construction, so one instance serves one task. Where both receivers are notified,
 * the lifecycle callback is told first, then the listener. Pause, resume, new-data, start-working
 * and synthesize-finish events are ignored.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import app.tts.TaskLifecycleCallback
import kp.TtsLogger

class SynthesizerListener(
    private val id: Int,
    private val listener: TtsPlayer.Listener?,
    private var taskLifecycleCallback: TaskLifecycleCallback?
) : SpeechSynthesizerListener {

    /**
     * A cancel reaches the listener through onFinish, so the listener sees the same signal for a
     * cancel as for normal completion.
     */
    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onCancel(id)
        listener?.onFinish(id)
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        // The error and task id are logged before either receiver is notified.
        TtsLogger.logWithThrowable("DSpeechSynthesizer->onError: $id~ $speechError")
        taskLifecycleCallback?.onError(id)
        listener?.onError(id)
    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean) {

    }

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onFinish(id)
        listener?.onFinish(id)

    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {

    }

    override fun onSpeechProgressChanged(
        speechSynthesizer: SpeechSynthesizer,
        bytes: ByteArray,
        len: Int
    ) {
        // Progress goes only to the lifecycle callback, passing the engine's byte buffer and len
        // through unchanged.
        taskLifecycleCallback?.onProgress(id, bytes, len)
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {

    }

    /**
     * Start is reported only to the lifecycle callback; the listener has no start event.
     */
    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onStart(id)
    }

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {

    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {

    }
}
