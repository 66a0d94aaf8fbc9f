// Stand-in for the host's TTS playback service (the host program and its TTS engine are not part of
// this project): plays the voice data it is given with Android's MediaPlayer, one player per task,
// until the voice ends or the task is cancelled.
package com.didi.sdk.business.api

import android.media.MediaPlayer
import com.didi.sdk.tools.utils.ktx.appContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class TtsService private constructor() {
    private val players = ConcurrentHashMap<Int, MediaPlayer>()
    private val lastTaskId = AtomicInteger()

    /** The task id of the voice now playing, or -1 when the data can't be played. */
    fun playVoice(voiceData: ByteArray, priority: Int, listener: VoicePlayApi.Listener, msgId: String, extInfo: String?): Int {
        val taskId = lastTaskId.incrementAndGet()
        val file = File(appContext.cacheDir, "voice_$taskId")
        val player = MediaPlayer()
        return try {
            file.writeBytes(voiceData)
            player.setDataSource(file.path)
            player.prepare()
            player.setOnCompletionListener { cancel(taskId) }
            players[taskId] = player
            player.start()
            taskId
        } catch (e: Exception) {
            player.release()
            -1
        } finally {
            file.delete()
        }
    }

    fun cancel(taskId: Int) {
        players.remove(taskId)?.run {
            stop()
            release()
        }
    }

    companion object {
        private val service = TtsService()

        @JvmStatic
        fun instance(): TtsService = service
    }
}
