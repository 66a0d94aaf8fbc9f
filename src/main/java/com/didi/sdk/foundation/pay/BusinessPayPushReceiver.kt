/*
 * Handles pay pushes. A decoded pay request whose order id is non-empty and differs from the last
 * remembered one goes to the pay dispatcher. Then every registered pay listener is told that order
 * was paid.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils

import com.didi.sdk.business.api.PayMsgDispatcher
import com.didi.sdk.business.api.PayServiceApi
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.getStringRes
import com.squareup.wire.Wire

import sg.ServingManager

import uz.ServiceProvider

@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {

    override fun onPayMessage(down: Wire, resp: DriverMsgPayReq) {
        val oid: String? = Wire.get(resp.oid, "")

        // Skip empty oids and repeated pushes for the same order
        if (isNewOid(oid)) {
            // The oid is remembered only when the serving repository knows the order, so a
            // repeated push for an unknown order is dispatched again.
            saveIfFound(oid!!)
            PayMsgDispatcher.getInstance().onPayReq(resp)
            notifyListeners(oid)
        }
    }

    companion object {

        private var lastPushPayMsgOid: String = ""

        private fun notifyListeners(oid: String) {
            val msg = R.string.has_paied.getStringRes()

            val listeners = PayServiceProviderImpl.listeners
            for (l: PayServiceApi.Listener in listeners) {
                l.onPaid(oid, true, msg)
            }
        }

        private fun saveIfFound(oid: String) {
            if (ServingManager.getInstance().getRepository()?.findOrder(oid) != null) {
                lastPushPayMsgOid = oid
            }
        }

        private fun isNewOid(oid: String?): Boolean {
            // Only the latest remembered oid is compared, so pushes A, B, A dispatch A twice.
            return !TextUtils.isEmpty(oid)
                    && !TextUtils.equals(oid, lastPushPayMsgOid)
        }
    }
}
