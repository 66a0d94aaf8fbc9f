package qg

/**
 * 推送通道连接状态的监听器
 */
@uz.PushApi
interface PushConnectionListener {
    /**
     * 状态发生变化
     * @param isOffline true=未连接 false=已连接
     */
    fun onConnectionChanged(isOffline: Boolean)
}
