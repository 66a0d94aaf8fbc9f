package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import android.content.Intent
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener

/**
 * On each change of the push channel tells DiPushCenter's connection listeners and broadcasts
 * "action_link_state_online" or "action_link_state_offline" inside the app.
 */
class PushConnStateListener(private val context: Context) : IConnectionRspListener {
    override fun onConnectionChanged(connected: Boolean) {
        DiPushCenter.notifyConnChanged(connected)
        val action = if (connected) "action_link_state_online" else "action_link_state_offline"
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
