/*
 * Defines the contract a player must meet: lifecycle calls from prepare through release, state
 * checks such as playing, buffering or seeking, position and speed control, and volume and source
 * setup. Positions and durations are Long values, and volume is an Int read together with
 * getMaxVolume.
 */
package vp

/**
 * 播放器
 */
interface VideoPlayer {

    // 播放准备
    fun prepare()

    fun isReady(): Boolean

    fun isStopped() : Boolean

    fun isPrepared() : Boolean

    fun isCompleted() : Boolean

    fun isPlaying(): Boolean

    fun isBuffering(): Boolean

    fun isPaused(): Boolean

    fun isFullScreen(): Boolean

    fun isMuted(): Boolean

    fun isAudioOnly(): Boolean

    fun startFrom(position: Long)

    fun setContinueFromLastPosition(continueFromLastPosition: Boolean)

    fun isLooping(): Boolean

    /**
     * 开始播放。
     */
    fun start()

    /**
     * 暂停播放。
     */
    fun pause()

    fun stop()

    fun reset()

    //  重新播放
    fun restart()

    fun release()

    fun seekTo(pos: Long)

    /**
     * 设置播放速度
     */
    fun setSpeed(speed: Float)

    fun adjustSpeed(speed: Float) : Float

    fun getVolume() : Int

    fun getMaxVolume() : Int

    /**
     * Both the url and the header map may be null, so each implementation decides what a missing
     * source or missing headers means.
     */
    fun setDataSource(url: String?, headers: Map<String, String>?)

    fun getDuration() : Long

    fun getBufferPercentage() : Int

    fun getCurrentPosition() : Long
    // 网络速度
    fun getTcpSpeed() : Long

    fun isHardwareDecoding() : Boolean
    fun isSeeking() : Boolean

    fun isLive() : Boolean

    // 音量控制
    fun setVolume(volume: Int)

}
