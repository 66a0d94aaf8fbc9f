/*
 * Static gateway that forwards host-id lookups, TTS cancellation and voice playback to service
 * singletons, with the TTS service and host config each resolved lazily on first use.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.TtsService
import com.didi.sdk.business.api.VoicePlayApi

class SpiDepsApi {

    companion object {
        /**
         * Resolved once, on first access; stopTts fetches the instance itself rather than using
         * this field.
         */
        private val ttsService: TtsService by lazy { TtsService.instance() }

        private val reqEnv: HostConfig by lazy { HostConfig.instance() }

        @JvmStatic
        fun hostId(): String? {
            return reqEnv.hostId()
        }

        @JvmStatic
        fun stopTts(taskId: Int) {
            TtsService.instance().cancel(taskId)
        }

        @JvmStatic
        fun playVoiceTts(
            voiceData: ByteArray,
            @VoicePlayApi.Priority priority: Int,
            listener: VoicePlayApi.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.playVoice(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playVoiceDirect(
            voiceData: ByteArray,
            @VoicePlayApi.Priority priority: Int,
            listener: VoicePlayApi.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            // Same call with the same arguments as playVoiceTts, so both methods return the same
            // result.
            return ttsService.playVoice(voiceData, priority, listener, msgId, extInfo)
        }
    }
}
