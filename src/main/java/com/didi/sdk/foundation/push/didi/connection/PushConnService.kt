/*
 * Forwards each channel command to the TPushManager singleton. start() resumes rather than opens
 * the channel, and stop() and close() both call stopPush.
 */
package com.didi.sdk.foundation.push.didi.connection

import com.didi.sdk.tpush.contrl.TPushManager

/**
 * Opens, pauses, resumes and closes the push channel.
 */
object PushConnService {
    fun connect(isOffline: Boolean) = TPushManager.getInstance().startPush(isOffline)

    fun start() = TPushManager.getInstance().resumePush()

    fun pause() = TPushManager.getInstance().pausePush()

    fun stop() = TPushManager.getInstance().stopPush()

    fun close() = TPushManager.getInstance().stopPush()
}
