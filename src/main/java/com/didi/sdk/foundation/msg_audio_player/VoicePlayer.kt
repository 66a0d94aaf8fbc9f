/*
 * Fetches a voice clip by URL and hands it to listeners, using VoiceCacheManager to avoid repeat
 * downloads and to serve cached copies. playVoice checks, in order, for an empty URL, a download
 * already in flight, and a cached copy; otherwise it starts a download. Ready audio goes first to
 * the PlayVoiceListener, and onVoiceReady returning true ends delivery. Otherwise the
 * VoiceLoadListener gets onCacheHit with a cache path, or onDownloaded with the bytes. Errors
 * reach only the PlayVoiceListener.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.VoicePlayApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil

class VoicePlayer(var listener: VoiceLoadListener? = null) {

    /**
     * Optional: when null, empty URLs and download errors produce no callback.
     */
    private var mPlayVoiceListener: PlayVoiceListener? = null

    fun setPlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        mPlayVoiceListener = playVoiceListener
    }

    @JvmOverloads
    fun playVoice(
        msgId: String? = null,
        voiceUrl: String?,
        @VoicePlayApi.Priority priority: Int = 3,
        extInfo: String? = null,
        isMemoryCache: Boolean = true
    ) {
        if (TextUtil.isEmpty(voiceUrl)) {
            if (mPlayVoiceListener != null) {
                mPlayVoiceListener!!.onPlayError()
            }
            return
        }
        // A call for a URL that is already being fetched returns with no callback, so only the
        // first caller is notified.
        if (VoiceCacheManager.getInstance().isDownloading(voiceUrl)) {
            return
        }
        if (VoiceCacheManager.getInstance().isCached(voiceUrl)) {
            if (mPlayVoiceListener != null) {
                val isHandle = mPlayVoiceListener!!.onVoiceReady(
                    voiceUrl,
                    msgId,
                    VoiceCacheManager.getInstance().getCachePath(voiceUrl),
                    priority,
                    extInfo
                )
                // True means the play listener consumed the cached clip, so the load listener is
                // not told about it.
                if (isHandle) {
                    return
                }
            }
            if (listener == null) {
                return
            }
            listener?.onCacheHit(voiceUrl, msgId, VoiceCacheManager.getInstance().getCachePath(voiceUrl), priority, extInfo)
            return
        }
        // 下载语音数据
        VoiceCacheManager.getInstance().setStatus(voiceUrl, 1)
        // The URL was just marked in the cache manager, so repeat calls hit the in-flight check
        // above until finishDownload runs.
        val voiceDownloadRequest = VoiceDownloadRequest()
        val netRequestCallback = object : NetRequestCallback<ByteArray> {
            override fun onReceiveResponse(url: String?, response: ByteArray?) {
                VoiceCacheManager.getInstance().saveVoice(url, response, isMemoryCache)
                VoiceCacheManager.getInstance().finishDownload(url)
                // Delivery is skipped when the cache manager reports this URL as failed after the
                // save.
                if (!VoiceCacheManager.getInstance().isFailed(url)) {
                    // the play listener gets the first chance to handle the downloaded voice
                    if (!(mPlayVoiceListener != null && mPlayVoiceListener!!.onVoiceReady(
                            url,
                            msgId,
                            response,
                            priority,
                            extInfo
                        ))
                    ) {
                        if (listener != null) {
                            listener!!.onDownloaded(url, msgId, response, priority, extInfo)
                        }
                    }
                }
                VoiceCacheManager.getInstance().finishDownload(url)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse) {
                // Uses the requested voiceUrl rather than the callback's url to clear the download
                // state.
                VoiceCacheManager.getInstance().finishDownload(voiceUrl)
                if (mPlayVoiceListener != null) {
                    mPlayVoiceListener!!.onPlayError()
                }
                return
            }
        }
        // The non-null assertion holds because the empty case has already returned above.
        voiceDownloadRequest.download(netRequestCallback, voiceUrl!!)
    }
}
