/*
 * Turns button clicks in an intercept dialog into broadcasts identified by action name.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil

/**
 * desc ：拦截弹窗按钮点击监听器
 */
internal class InterceptViewListener :DialogServiceProvider.ButtonClickListener{
    override fun onButtonClick(buttonType: Int, schemeType: Int, key: String?) {
        // schemeType 4 wins regardless of button type. Only otherwise does buttonType 2 send the
        // resume-countdown action, and any other pair sends nothing.
        if (schemeType == 4) {
            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page"))
        }else if (buttonType == 2){
            //恢复倒计时
            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page_resume_countdown"))
        }
    }
}
