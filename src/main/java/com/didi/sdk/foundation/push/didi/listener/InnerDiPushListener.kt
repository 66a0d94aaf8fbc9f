package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A data listener of one message type that hands each message on to the listeners added at run
 * time.
 */
abstract class InnerDiPushListener<L>(msgType: Int) : AbsPushRcvDataListener(msgType) {
    protected val listeners = CopyOnWriteArraySet<L>()

    fun addListener(listener: L) {
        listeners.add(listener)
    }

    fun disconnect(listener: L) {
        listeners.remove(listener)
    }
}
