package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import org.json.JSONObject

/**
 * Receives the marketing pushes; each payload is handed on as a JSON object (null when it is not
 * one).
 */
abstract class HhMarketingMsgDiPushListener : AbsPushRcvDataListener(MsgType.HH_MARKETING.value), DiPushListener {
    abstract fun onMessage(data: JSONObject?)

    override fun onReceive(data: ByteArray) = onMessage(runCatching { JSONObject(String(data, Charsets.UTF_8)) }.getOrNull())
}
