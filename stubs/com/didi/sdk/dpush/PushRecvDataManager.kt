// Stand-in for the push SDK's receiving side (the push SDK and its server are not rebuilt here):
// hands each message that arrives on the channel (onReceive, the SDK's entry) to the data listeners
// of its type; a listener that throws is logged and the others still get the message.
package com.didi.sdk.dpush

import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet

class PushRecvDataManager private constructor() {
    private val listeners = CopyOnWriteArraySet<AbsPushRcvDataListener>()

    fun addListener(listener: AbsPushRcvDataListener) = listeners.add(listener)

    fun removeListener(listener: AbsPushRcvDataListener) = listeners.remove(listener)

    fun onReceive(msgType: Int, data: ByteArray) {
        listeners.filter { it.msgType == msgType }.forEach {
            runCatching { it.onReceive(data) }.onFailure { e -> Log.e(TAG, "listener ${it.javaClass.name} failed", e) }
        }
    }

    companion object {
        private const val TAG = "PushRecvDataManager"
        private val manager = PushRecvDataManager()

        @JvmStatic
        fun getInstance(): PushRecvDataManager = manager
    }
}
