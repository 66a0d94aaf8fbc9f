package qg

@uz.PushApi
interface MsgReceiver<T> {
    /**
     * 推送消息接收处理
     * @param dmcMsg PushMessage
     */
    @Throws(Throwable::class)
    fun onReceived(dmcMsg: rg.PushMessage<T>)

    /**
     * 推送消息类型
     * @return type集合
     */
    fun getTargetMsgTypes(): IntArray
}
