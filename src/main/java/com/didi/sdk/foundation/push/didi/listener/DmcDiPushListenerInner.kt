package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.ParameterizedType
import pushlistener.GenericListener
import qg.DmcMsgReceiver
import rg.DmcMsg
import tz.SpiLoader

/**
 * Hands each DMC push message, JSON {"type": <DMC type>, "data": <payload>}, to the listeners and
 * receivers of its type, with the payload parsed to the data type each one declares. The receivers
 * are those the app registers under META-INF/services/qg.DmcMsgReceiver.
 */
open class DmcDiPushListenerInner(msgType: Int = MsgType.DMC.value) : InnerDiPushListener<GenericListener<*>>(msgType) {
    private val receivers = SpiLoader.load(DmcMsgReceiver::class.java).toList()

    @Suppress("UNCHECKED_CAST")
    override fun onReceive(data: ByteArray) {
        val json = JsonParser.parseString(String(data, Charsets.UTF_8)).asJsonObject
        val type = json.get("type").asInt
        val payload = json.get("data")
        listeners.filter { type in it.getTargetMsgTypes() }.forEach {
            (it as GenericListener<Any?>).onReceived(DmcMsg(parse(payload, it, GenericListener::class.java)))
        }
        receivers.filter { type in it.getTargetMsgTypes() }.forEach {
            (it as DmcMsgReceiver<Any?>).onReceived(DmcMsg(parse(payload, it, DmcMsgReceiver::class.java)))
        }
    }

    /** The payload as the type argument the listener gives its contract; none for a missing payload. */
    private fun parse(payload: JsonElement?, listener: Any, contract: Class<*>): Any? {
        if (payload == null || payload.isJsonNull) return null
        val type = listener.javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
            .first { it.rawType == contract }.actualTypeArguments[0]
        return Gson().fromJson(payload, type)
    }
}

class HhDmcDiPushListenerInner : DmcDiPushListenerInner(MsgType.HH_DMC.value)
