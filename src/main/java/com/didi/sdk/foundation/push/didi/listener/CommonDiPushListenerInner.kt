package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import pushlistener.PushListener

/**
 * Hands each common push message (its payload) to the PushListeners added through DiPushCenter.
 */
open class CommonDiPushListenerInner(msgType: Int = MsgType.COMMON.value) : InnerDiPushListener<PushListener>(msgType) {
    override fun onReceive(data: ByteArray) = listeners.forEach { it.onPush(data) }
}

class HhCommonDiPushListenerInner : CommonDiPushListenerInner(MsgType.HH_COMMON.value)
