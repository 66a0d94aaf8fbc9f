/*
 * Turns a marketing push payload into a HomeMsg and passes it to MsgDispatcher. onMessage converts
 * the JSON to text, and parseMsg reads it back with Gson and stamps the current user id. Null
 * payloads and malformed JSON are dropped without dispatch.
 */
package push

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import message.MsgDispatcher
import org.json.JSONObject

class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {
    override fun onMessage(data: JSONObject?) {
        if (data == null) {
            return
        }
        parseMsg(data.toString())?.let { MsgDispatcher.dispatch(it) }
    }

    private fun parseMsg(dataObj: String): HomeMsg? {
        val msg: HomeMsg?
        try {
            // fromJson may return null, so the uid below is set only on a parsed object.
            msg = Gson().fromJson(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            // Only syntax errors are caught here; any other exception from parsing propagates to
            // the caller.
            BusinessLogger.get().error("HomeMsg", "Failed to parse data. ", e)
            return null
        }
        if (msg != null) {
            msg.mUid = BusinessApi.instance().getUid()
        }
        return msg
    }
}
