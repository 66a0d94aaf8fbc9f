/*
 * Builds a plain-text send intent aimed at one app package from the page's fields. It starts that
 * intent only when some installed activity resolves it. In both cases it reports the outcome to
 * the page as a JSON result.
 */
package com.didi.sdk.foundation.hybrid.module

import android.content.Intent
import callback.ResultCallback
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import com.didi.sdk.tools.utils.ktx.appContext
import jz.JsonResponse
import org.json.JSONObject

/** Shares a page's "title", "content" and "url" as text to WeChat, and answers whether it could. */
class ShareModule(private val container: HybridContainer) {
    fun shareToWechat(params: JSONObject, callback: ResultCallback?) {
        val context = container.activity ?: appContext
        // Empty or missing fields are dropped, so a page that gives only a title and a url gets
        // two lines joined by a newline.
        val text = listOf("title", "content", "url").map { params.optString(it) }.filter { it.isNotEmpty() }
        // NEW_TASK lets the intent start from the application context, which is used when the
        // container has no activity.
        val intent = Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text.joinToString("\n")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // resolveActivity is null when no activity of that package handles the intent, so failure
        // is reported instead of calling startActivity.
        val response = if (intent.resolveActivity(context.packageManager) == null) {
            JsonResponse(TAG, JsonResponse.CODE_FAILED, "WeChat is not installed")
        } else {
            context.startActivity(intent)
            JsonResponse(TAG)
        }
        callback?.onResult(listOf(response.build().json))
    }

    companion object {
        private const val TAG = "shareWeChat"
        const val WECHAT_PACKAGE = "com.tencent.mm"
    }
}
