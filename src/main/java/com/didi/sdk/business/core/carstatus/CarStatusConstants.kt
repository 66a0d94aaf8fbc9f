/*
 * Holds integer codes for the car-status flow, with response codes grouped as compile-time
 * constants under the nested RespCode class.
 */
package com.didi.sdk.business.core.carstatus

class CarStatusConstants {

    companion object {
        /**
         * Kept outside RespCode, so it is not one of the response codes below.
         */
        const val START_OFF_FACE_VERITY_BIZ_CODE = 80000
    }

    class RespCode {
        companion object {
            const val RESPONSE_START_OFF_INTERVENE = -1000

            const val RESPONSE_NEED_VERIFY_ID_CARD = -1001

            const val RESPONSE_FACE_VERIFY = -1002

            const val RESPONSE_START_OFF_ERROR = -1003

            const val RESPONSE_END_OFF_INTERVENE = -1005

            const val RESPONSE_OFFLINE_ORDER_BOOM_ERROR = -1006

            const val RESPONSE_OFFLINE_RED_ENVELOPE_ERROR = -1007

            const val RESPONSE_START_OFF_ERR_NEED_CONFIRM_PROTOCOL = -1008

            /**
             * Not every code here is negative: this one, 2188, 118100 and 118101 are positive, so
             * sign alone does not identify these codes.
             */
            const val RESPONSE_START_OFF_ERR_NEED_RECORD_PERMIS = 13004

            const val RESPONSE_ACCOUNT_BANNED = -1009

            const val RESPONSE_DRIVER_PREPARATION = -1010

            const val RESPONSE_VERSION_LOW = 2188

            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = 118100

            const val RESPONSE_START_OFF_OCCUPY_ERROR = 118101

        }
    }
}
