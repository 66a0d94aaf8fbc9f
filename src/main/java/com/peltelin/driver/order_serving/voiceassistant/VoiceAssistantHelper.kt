/*
 * Gives callers one entry point over recognition tasks: createTask wraps a callback in an
 * AssistantRecognizeTask, and the other task methods forward to a task the caller holds. Each
 * method that takes a task accepts null and then does nothing, so calls made before a task exists
 * have no effect.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

@Suppress("MemberVisibilityCanBePrivate")
object VoiceAssistantHelper {

    const val TAG = "VoiceAssistantHelper -> "

    fun setNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        task?.setNeedCallback(needCallback)
    }

    fun release(task: IRecognizeTask?) {
        task?.release()
    }

    fun createTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // init runs here, so callers get back a task that is already initialised.
        return AssistantRecognizeTask(callback).init()
    }

    fun recognize(task: IAssistantRecognizeTask?, timestamp: Long, processId: String?,
                  priority: Int, recognizeTime: Int, robotId: Int,
                  recognitionList: List<String?>?) {
        task?.recognize(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    /**
     * Delegates to DefaultAudioSource, and the result may be null.
     */
    fun voiceDataSource(): IVoiceDataSource? {
        return DefaultAudioSource.dataSource()
    }
}
