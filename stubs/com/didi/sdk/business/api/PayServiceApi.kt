// Stand-in for the host's payment service API (the host program is not part of this project): the
// listener a page registers to hear that an order was paid.
package com.didi.sdk.business.api

interface PayServiceApi {
    interface Listener {
        fun onPaid(oid: String, success: Boolean, msg: String)
    }
}
