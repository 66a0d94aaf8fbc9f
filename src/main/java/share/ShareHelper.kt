/*
 * Wraps the share launcher in three entry points: a share tagged with the current tracking page, a
 * share to one platform built from loose fields (optionally as a mini program), and one-key shares
 * handed to ShareDispatcher. Loading the object installs a ShareUiListener as the global share
 * listener, and shareWithPage swaps it out only briefly.
 */
package share

import androidx.fragment.app.FragmentActivity
import com.didi.onekeyshare.ShareConfig
import com.didi.onekeyshare.ShareLauncher
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.business.api.TrackerProvider
import com.didi.sdk.foundation.share.view.ShareTrackingListener
import com.didi.sdk.foundation.share.view.ShareUiListener
import jc.ShareCallbacks
import org.json.JSONObject
import sc.ShareDispatcher

object ShareHelper {

    init {
        ShareConfig.getInstance().setShareListener(ShareUiListener())
    }

    @JvmStatic
    fun shareWithPage(
        activity: FragmentActivity?,
        shareInfo: ShareInfo
    ) {
        val page: String = TrackerProvider.getInstance().getCurrentPage(activity)
        val extra = HashMap<String, String>()
        extra["page"] = page
        // This replaces any extra already set on shareInfo, so only the page key remains.
        shareInfo.extra = extra
        // The tracking listener is in place only while share runs, and the UI listener is restored
        // right after it.
        ShareConfig.getInstance().setShareListener(ShareTrackingListener())
        ShareLauncher.share(activity, shareInfo, null, null, null)
        ShareConfig.getInstance().setShareListener(ShareUiListener())
    }

    @JvmStatic
    fun shareToPlatform(
        activity: FragmentActivity?,
        title: String?,
        content: String?,
        url: String?,
        imageUrl: String?,
        miniAppInfo: JSONObject?,
        platform: SharePlatform,
        callback: ShareCallbacks.Callback?
    ) {
        val platforms = ArrayList<SharePlatform?>()
        platforms.add(platform)
        val info = ShareInfo()
        info.title = title
        info.content = content
        info.url = url
        info.imageUrl = imageUrl
        info.platforms = platforms

        // 小程序
        if (miniAppInfo != null) {
            info.extra = HashMap()
            info.extra["appId"] = miniAppInfo.optString("appId")
            info.extra["path"] = miniAppInfo.optString("path")
            info.extra["miniprogramType"] = miniAppInfo.optString("miniprogramType")
            info.type = "miniApp"
        }

        ShareLauncher.share(
            activity,
            info,
            null,
            callback,
            null
        )
    }

    @JvmStatic
    @JvmOverloads
    fun shareOneKey(
        activity: FragmentActivity,
        oneKeyShareInfo: OneKeyShareInfo,
        callback: ShareCallbacks.Callback? = null
    ) {
        ShareDispatcher.share(activity, oneKeyShareInfo, callback)
    }
}
