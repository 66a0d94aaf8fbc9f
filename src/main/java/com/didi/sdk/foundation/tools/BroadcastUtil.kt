package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Broadcasts inside the app.
 */
object BroadcastUtil {
    /** Registers receiver for the app's own broadcasts of action. */
    @JvmStatic
    fun register(receiver: BroadcastReceiver, action: String) {
        val context = ContextHolder.getContext()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, IntentFilter(action))
        }
    }

    /** Sends action to the app's own receivers. */
    @JvmStatic
    fun sendBroadcast(action: String) = sendBroadcast(Intent(action))

    /** Sends intent to the app's own receivers. */
    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        val context = ContextHolder.getContext()
        context.sendBroadcast(intent.setPackage(context.packageName))
    }
}
