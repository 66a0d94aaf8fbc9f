/*
 * Adds to the base task contract one recognize call that carries the request parameters.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IAssistantRecognizeTask : IRecognizeTask {
    fun recognize(timestamp: Long, processId: String?, priority: Int,
                  recognizeTime: Int, robotId: Int, recognitionList: List<String?>?)
}
