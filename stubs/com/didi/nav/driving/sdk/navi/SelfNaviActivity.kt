// Stand-in for the navigation SDK's self-navigation screen (the navigation engine is not part of
// this project): start() opens this empty screen from the app context.
package com.didi.nav.driving.sdk.navi

import android.app.Activity
import android.content.Intent
import com.didi.sdk.business.api.ContextService

class SelfNaviActivity : Activity() {
    companion object {
        @JvmStatic
        fun start() {
            val context = ContextService.getInstance().appContext
            context.startActivity(Intent(context, SelfNaviActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
