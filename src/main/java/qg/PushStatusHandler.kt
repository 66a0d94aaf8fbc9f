package qg

/**
 * 推送状态回调处理接口
 */
@uz.PushApi
interface PushStatusHandler {
    /**
     * 当前状态
     */
    fun status(): Int

    /**
     * 处理接收到的消息
     * @param msg 消息内容
     */
    @Throws(Throwable::class)
    fun onMessage(msg: String?)
}
