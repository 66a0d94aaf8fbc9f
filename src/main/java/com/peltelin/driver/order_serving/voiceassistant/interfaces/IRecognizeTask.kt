/*
 * Sets the lifecycle of a recognition task: initialisation, turning callbacks on or off, and
 * release.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {
    fun init(): IRecognizeTask
    fun setNeedCallback(needCallback: Boolean)
    fun release()
}
