package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.squareup.wire.Wire

/**
 * Receives the pay pushes; each payload is a DriverMsgPayReq, handed on with the Wire that read it.
 */
abstract class PayDiPushListener : AbsPushRcvDataListener(MsgType.PAY.value), DiPushListener {
    abstract fun onPayMessage(down: Wire, resp: DriverMsgPayReq)

    override fun onReceive(data: ByteArray) {
        val wire = Wire()
        onPayMessage(wire, wire.parseFrom(data, DriverMsgPayReq::class.java))
    }
}
