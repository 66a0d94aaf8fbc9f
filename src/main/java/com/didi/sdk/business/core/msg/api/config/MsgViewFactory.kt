/*
 * Builds message view holders by view type and takes a Callback for MsgCount updates.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msgcount.MsgCount

interface MsgViewFactory {

    fun createViewHolder(parent: ViewGroup, viewType: Int, callBack: Callback): MsgViewHolder?

    interface Callback {
        fun onMsgCount(msgCount: MsgCount)
    }
}
