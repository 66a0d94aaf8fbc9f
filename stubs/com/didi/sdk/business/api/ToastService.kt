// Stand-in for the host's toast service (the host program is not part of this project): the one
// shared instance the host hands out.
package com.didi.sdk.business.api

class ToastService private constructor() {
    companion object {
        private val service = ToastService()

        @JvmStatic
        fun getInstance(): ToastService = service
    }
}
