// Stand-in for the push SDK's channel manager (the push SDK and its server are not rebuilt here):
// keeps the channel's state, tells the connection listeners each change and numbers each request it
// is handed; nothing goes over a network: each request goes to android.util.Log (bytes in hex).
package com.didi.sdk.tpush.contrl

import android.util.Log
import com.didi.sdk.tpush.IConnectionRspListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong
import okio.ByteString

class TPushManager private constructor() {
    private val listeners = CopyOnWriteArraySet<IConnectionRspListener>()
    private val requestSeq = AtomicLong()
    private var started = false

    @Volatile
    var isConnected = false
        private set

    fun addConnRspListener(listener: IConnectionRspListener) = listeners.add(listener)

    fun removeConnRspListener(listener: IConnectionRspListener) = listeners.remove(listener)

    /** Opens the channel; an offline start (the driver off duty) is only logged differently. */
    fun startPush(offline: Boolean) {
        Log.i(TAG, "start push, offline=$offline")
        started = true
        setConnected(true)
    }

    fun pausePush() = setConnected(false)

    /** Reopens a started channel; one never started or stopped stays closed. */
    fun resumePush() = setConnected(started)

    fun stopPush() {
        started = false
        setConnected(false)
    }

    /** Writes the request's 8-byte sequence id, low byte first, into id. */
    fun sendRequest(type: Int, data: ByteArray?, id: ByteArray) {
        val seq = requestSeq.incrementAndGet()
        for (i in 0 until 8) id[i] = (seq shr (8 * i)).toByte()
        Log.i(TAG, "request $seq: type=$type, data=${data?.let { ByteString.of(*it).hex() }}")
    }

    private fun setConnected(connected: Boolean) {
        if (isConnected == connected) return
        isConnected = connected
        listeners.forEach { it.onConnectionChanged(connected) }
    }

    companion object {
        private const val TAG = "TPushManager"
        private val manager = TPushManager()

        @JvmStatic
        fun getInstance(): TPushManager = manager
    }
}
