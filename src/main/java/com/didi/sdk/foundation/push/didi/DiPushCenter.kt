/*
 * Ties the push connection to login state, registers the data and connection listeners, and sends
 * outgoing messages. init keeps an application-context connection listener, subscribes to login
 * changes and registers every listener; release unsubscribes, removes them and pauses the
 * connection. A login change either reconnects or pauses and then stops the connection. Each send
 * encodes a message, adds city and country fields when a city id is available, and returns the
 * 8-byte request id filled in by TPushManager as a non-negative BigInteger.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmStatic
import pushlistener.ConnStateListener
import pushlistener.GenericListener
import pushlistener.PushListener
import tz.SpiLoader
import uz.ServiceInterface

object DiPushCenter : LoginApi.LoginStateListener {
    private const val TAG = "PushCenter -> "

    /**
     * Implementation loaded through SpiLoader; whatever intercept returns is registered in place
     * of the listener passed to addListener.
     */
    @ServiceInterface
    interface PushHandler {
        fun intercept(listener: AbsPushRcvDataListener):AbsPushRcvDataListener
        fun handle(listener: AbsPushRcvDataListener)
    }

    /**
     * Holds the application context, not the caller's context. It stays null until init, and
     * add/removeConnRspListener skip a null listener.
     */
    @SuppressLint("StaticFieldLeak")
    private var connectionListener: PushConnStateListener? = null
    /**
     * Copy-on-write, so notifyConnChanged can iterate while listeners are added or removed; adding
     * the same listener twice keeps one entry.
     */
    private val onStartPushListeners = CopyOnWriteArraySet<ConnStateListener>()
    /**
     * Created lazily, and the same instance is later passed to removeListener, so removal matches
     * what was added.
     */
    private val commonPushListener by lazy { CommonDiPushListenerInner() }

    private val commonPushListenerHh by lazy { HhCommonDiPushListenerInner() }

    private val dmcPushListener by lazy { DmcDiPushListenerInner() }

    private val dmcPushListenerHh by lazy { HhDmcDiPushListenerInner() }
    /**
     * Resolved once, when the object is first initialised; when no implementation exists it is
     * null and listeners are registered unwrapped.
     */
    private val PUSH_HANDLER:PushHandler? = SpiLoader.getService(PushHandler::class.java)

    fun init(context: Context) {
        val applicationContext = context.applicationContext
        connectionListener = PushConnStateListener(applicationContext)
        SpiDepsApi.registerLoginListener(this)
        PushLog.setLevel(if (SpiDepsApi.isDebug()) 3 else 8)

        addAllListeners()
    }

    fun release() {
        SpiDepsApi.unregisterLoginListener(this)
        removeAllListeners()
        pause()
    }


    /**
     * Logging in goes through connect(false), which checks isLogin and skips the call when a
     * connection already exists; logging out pauses first and then stops the service.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            restart()
        } else {
            pause()
            stopConn()
        }
    }

    fun stopConn() {
        PushConnService.stop()
    }

    @Suppress("WeakerAccess")
    fun restart() {
        connect(false)
    }

    fun resume() {
        PushConnService.start()
    }

    fun isConnected(): Boolean {
        return TPushManager.getInstance().isConnected
    }


    /**
     * Returns without action when logged out or already connected. Neither connection attempt's
     * exception reaches the caller.
     */
    fun connect(isOffline: Boolean) {
        if (!SpiDepsApi.isLogin()) {
            SpiDepsApi.log(TAG, " startPush cancelled. (logout)")
            return
        }

        val connected = isConnected()
        SpiDepsApi.log(TAG, " startPush. connected = $connected")
        if (!connected) {
            // 连接失败时以非离线方式重试一次
            kotlin.runCatching {
                PushConnService.connect(isOffline)
            }.onFailure  {
                // The failure of this second attempt is discarded; if isOffline was already false,
                // it repeats the same call.
                kotlin.runCatching {
                    PushConnService.connect(false)
                }
            }
        }
    }


    fun pause() {
        PushConnService.pause()
    }

    fun disconnect() {
        PushConnService.close()
    }

    /**
     * Registers in order: the four built-in data listeners, SPI DiPushListeners that are also
     * AbsPushRcvDataListeners, SPI AbsPushRcvDataListeners, the connection listener, then SPI
     * ConnStateListeners.
     */
    fun addAllListeners() {
        //内部数据监听器
        addListener(commonPushListener)
        addListener(commonPushListenerHh)
        addListener(dmcPushListener)
        addListener(dmcPushListenerHh)
        //静态监听器
        val dataListeners = SpiLoader.load(DiPushListener::class.java)
        dataListeners.forEach {
            if (it is AbsPushRcvDataListener) {
                BusinessLogger.get()
                        .info(TAG, "添加DiPush监听（静态注册）：" + it.javaClass.name)
                addListener(it)
            }
        }
        val rcvDataListeners = SpiLoader.load(AbsPushRcvDataListener::class.java)
        rcvDataListeners.forEach {
            addListener(it)
        }
        //连接状态监听器
        addConnRspListener(connectionListener)
        val onStartPushListener = SpiLoader.load(ConnStateListener::class.java)
        onStartPushListener.forEach {
            addOnStartPushListener(it)
        }
    }

    /**
     * Mirrors addAllListeners, loading the SPI lists again and removing each entry returned.
     */
    fun removeAllListeners() {
        //内部数据监听器
        removeListener(commonPushListener)
        removeListener(commonPushListenerHh)
        removeListener(dmcPushListener)
        removeListener(dmcPushListenerHh)
        //静态监听器
        val dataListeners = SpiLoader.load(DiPushListener::class.java)
        dataListeners.forEach {
            if (it is AbsPushRcvDataListener) {
                BusinessLogger.get().info(TAG, "移除DiPush监听（静态注册）：" + it.javaClass.name)
                removeListener(it)
            }
        }
        val rcvDataListeners = SpiLoader.load(AbsPushRcvDataListener::class.java)
        rcvDataListeners.forEach {
            removeListener(it)
        }
        //连接状态监听器
        removeConnRspListener(connectionListener)
        val onStartPushListener = SpiLoader.load(ConnStateListener::class.java)
        onStartPushListener.forEach {
            removeOnStartPushListener(it)
        }
    }

    @JvmStatic
    fun send(type: MsgType, msg: Message<*, *>): BigInteger {
        return sendMessage(type.value, msg)
    }

    @JvmStatic
    fun sendMessage(type: Int, msg: Message<*, *>): BigInteger {
        if (msg is BinaryMsg) {
            return sendBinaryMsg(type, msg)
        }

        val id = ByteArray(8)
        TPushManager.getInstance().sendRequest(type, msg.encode(), id)
        return BigInteger(1, SpiDepsApi.transformBytes(id))
    }

    @JvmStatic
    fun sendBytes(msgType: Int, bytes: ByteArray?): BigInteger? {
        var result: ByteArray? = bytes
        val cityId = SpiDepsApi.getCityId()
        if (cityId >= 0) {
            var binaryMsg: BinaryMsg? = null
            try {
                binaryMsg = Wire().parseFrom(bytes, BinaryMsg::class.java)
            } catch (e: Exception) {
            }

            if (binaryMsg != null) {
                // The rebuilt message copies only type and payload from the parsed one, then adds
                // the city fields. For example, a cityId of 12 sets city_id 12L and
                // location_cityid "12".
                val builder: BinaryMsg.Builder = BinaryMsg.Builder().type(binaryMsg.type)
                        .payload(binaryMsg.payload).city_id(cityId.toLong())
                        .location_country(SpiDepsApi.getCountry())
                        .location_cityid(cityId.toString())
                result = builder.build().encode()
            }
        }

        val id = ByteArray(8)
        TPushManager.getInstance().sendRequest(msgType, result, id)
        return BigInteger(1, SpiDepsApi.transformBytes(id))
    }

    @JvmStatic
    fun sendBinaryMsg(type: Int, msg: BinaryMsg): BigInteger {
        var result: Message<*, *> = msg
        val id = ByteArray(8)
        val city_id = msg.city_id
        if (city_id == null || BinaryMsg.DEFAULT_CITY_ID == city_id) {
            val cityId = SpiDepsApi.getCityId()
            if (cityId >= 0) {
                val builder: BinaryMsg.Builder =
                        BinaryMsg.Builder(msg).city_id(cityId.toLong())
                                .location_country(SpiDepsApi.getCountry())
                                .location_cityid(cityId.toString())
                result = builder.build()
                TPushManager.getInstance().sendRequest(type, result.encode(), id)
                return BigInteger(1, SpiDepsApi.transformBytes(id))
            }
        }

        TPushManager.getInstance().sendRequest(type, result.encode(), id)
        return BigInteger(1, SpiDepsApi.transformBytes(id))
    }

    //-----------------建立连接状态监听器-------------------
    fun addOnStartPushListener(listener: ConnStateListener?): Any =
        listener?.let { onStartPushListeners.add(it) } ?: Unit

    /**
     * Returns the set's Boolean add/remove result, or Unit for a null listener, hence the Any
     * type.
     */
    fun removeOnStartPushListener(listener: ConnStateListener?): Any =
        listener?.let { onStartPushListeners.remove(it) } ?: Unit

    /**
     * Calls every registered listener in turn on the calling thread.
     */
    fun notifyConnChanged(isConnected: Boolean) {
        onStartPushListeners.forEach {
            it.onConnChanged(isConnected)
        }
    }

    /**
     * Registers on both the regular and the Hh common listener, so messages handled by either one
     * reach the listener; removeConnListener disconnects it from both.
     */
    fun addConnListener(listener: PushListener?) {
        if (listener != null) {
            commonPushListener.addListener(listener)
            commonPushListenerHh.addListener(listener)
        }
    }

    fun removeConnListener(listener: PushListener?) {
        if (listener != null) {
            commonPushListener.disconnect(listener)
            commonPushListenerHh.disconnect(listener)
        }
    }

    /**
     * Same pairing as addConnListener, but for the two DMC listeners and generic data listeners.
     */
    fun addDiPushListener(listener: GenericListener<*>?) {
        if (listener != null) {
            dmcPushListener.addListener(listener)
            dmcPushListenerHh.addListener(listener)
        }
    }

    fun removeDiPushListener(listener: GenericListener<*>?) {
        if (listener != null) {
            dmcPushListener.disconnect(listener)
            dmcPushListenerHh.disconnect(listener)
        }
    }

    //-----------------数据监听器-------------------

    /**
     * 动态注册
     */
    fun addDynamicListener(listener: AbsPushRcvDataListener?) {
        // The null check only guards the log line; addListener itself ignores null.
        if (listener != null) {
            BusinessLogger.get().info(TAG, "添加DiPush监听（动态注册）：" + listener.javaClass.name)
        }
        addListener(listener)
    }

    /**
     * 对应动态注册
     */
    fun removeDynamicListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            BusinessLogger.get().info(TAG, "移除DiPush监听（动态注册）：" + listener.javaClass.name)
        }
        removeListener(listener)
    }

    /**
     * If PUSH_HANDLER is present and returns a non-null listener from intercept, that listener is
     * registered instead of the one passed in.
     */
    fun addListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            val dispatcher = PushRecvDataManager.getInstance()
            val handlerListener = PUSH_HANDLER?.intercept(listener)
            if (handlerListener!=null){
                dispatcher.addListener(handlerListener)
            }else{
                dispatcher.addListener(listener)
            }
        }
    }

    /**
     * Removes the instance passed in; intercept is not consulted here.
     */
    fun removeListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            PushRecvDataManager.getInstance().removeListener(listener)
        }
    }

    /**
     * Forwards non-null listeners to TPushManager, which reports connection responses to them.
     */
    fun addConnRspListener(listener: IConnectionRspListener?) {
        if (listener != null) {
            TPushManager.getInstance().addConnRspListener(listener)
        }
    }



    fun removeConnRspListener(listener: IConnectionRspListener?) {
        if (listener != null) {
            TPushManager.getInstance().removeConnRspListener(listener)
        }
    }

    /**
     * Returns null for a null receiver, otherwise whatever BroadcastUtil.register returns for the
     * online action; the offline variant below works the same way.
     */
    fun registerOnlineReceiver(receiver: BroadcastReceiver?) = receiver?.let {
        BroadcastUtil.register(it, "action_link_state_online")
    }

    fun registerOfflineReceiver(receiver: BroadcastReceiver?) = receiver?.let {
        BroadcastUtil.register(it, "action_link_state_offline")
    }
}
