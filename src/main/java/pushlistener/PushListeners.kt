package pushlistener

import rg.DmcMsg

/**
 * Told when the push channel connects (true) or drops (false).
 */
interface ConnStateListener {
    fun onConnChanged(isConnected: Boolean)
}

/**
 * Receives the payload of each common push message.
 */
interface PushListener {
    fun onPush(data: ByteArray)
}

/**
 * Registered at run time for the DMC messages of its types; each comes with its payload parsed to T.
 */
interface GenericListener<T> {
    fun getTargetMsgTypes(): IntArray

    fun onReceived(dmcMsg: DmcMsg<T>)
}
