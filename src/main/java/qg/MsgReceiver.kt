package qg

@uz.PushApi
interface DmcMsgReceiver<T> {
    /**
     * 推送消息接收处理
     * @param dmcMsg DmcMsg
     */
    @Throws(Throwable::class)
    fun onReceived(dmcMsg: rg.DmcMsg<T>)

    /**
     * 推送消息类型
     * @return type集合
     */
    fun getTargetMsgTypes(): IntArray
}
