/*
 * Reads the speech resource download settings from ConfigStore under a single config name: a JSON
 * list of download models, with a built-in default JSON, plus a tracking flag and an on/off
 * switch. The list JSON goes through parseList with a TypeToken subclass, so the generic element
 * type is still known when it is parsed.
 */
package fw

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken
import iw.ConfigStore
import iw.JsonUtil
import iw.ResLogger
import java.lang.reflect.Type

object SpeechResConfig {

    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_RES_LIST = "resList"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"

    fun resList(): List<DownloadModel> {
        val configStr = ConfigStore.getValue(SPEECH_RES_CONFIG, KEY_RES_LIST, DefaultResConfig.defaultAppResConfigJson)
        val list = parseList<DownloadModel>(configStr, ResListType().type)
        ResLogger.d("download res list:${list}")
        return list
    }

    class ResListType : TypeToken<List<DownloadModel>>()

    fun isTrackEnabled(): Boolean {
        val enableTrack = ConfigStore.getValue(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1)
        /**
         * Tracking defaults to 1 when the key is unset, and any other stored value, such as 0 or
         * 2, turns it off.
         */
        return enableTrack == 1
    }

    fun isResEnabled(): Boolean {
        return ConfigStore.isSwitchOpen(SPEECH_RES_CONFIG)
    }

    /**
     * 解析json列表，为空或解析失败时返回空列表
     */
    fun <T> parseList(json: String, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }
        val list: List<T>? = try {
            JsonUtil.fromJson(json, type) as List<T>?
        } catch (e: Throwable) {
            ResLogger.e("config json error:" + Log.getStackTraceString(e))
            null
        }
        // A null parse result or a caught failure becomes a new empty list, so callers never
        // receive null.
        return list ?: ArrayList()
    }
}
