package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

/**
 * 爆击拦截请求业务Controller
 */
interface IOrderBoomInterceptBizController {
    /**
     * @return 当前是否有Boom类的拦截请求
     */
    fun hasBoomIntercept(): Boolean

    /**
     * 设置弹框监听器
     * @param listener
     */
    fun setOnDialogListener(listener: OnDialogListener?)

    /**
     * 弹框监听器
     */
    interface OnDialogListener {
        /**
         * 当弹框被触发时回调
         * @param type 弹框类型
         * @param bundle 数据信息
         */
        fun onDialog(type: Int, bundle: Bundle)
    }

    /**
     * Shared Bundle key; whoever writes and reads calendar notice info in onDialog bundles must
     * use this exact string.
     */
    companion object {
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }
}
