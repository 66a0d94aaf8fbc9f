// Stand-in for the host's payment-message dispatcher (the host's payment pages are not part of this
// project): hands each paid-order request it is given to android.util.Log.
package com.didi.sdk.business.api

import android.util.Log
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq

class PayMsgDispatcher private constructor() {
    fun onPayReq(req: DriverMsgPayReq) = Log.i("PayMsgDispatcher", "paid: oid=${req.oid}")

    companion object {
        private val dispatcher = PayMsgDispatcher()

        @JvmStatic
        fun getInstance(): PayMsgDispatcher = dispatcher
    }
}
