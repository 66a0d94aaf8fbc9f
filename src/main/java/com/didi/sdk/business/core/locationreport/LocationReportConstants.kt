/*
 * Shared constants for location reporting: location point age and per-upload count limits, request
 * message codes, and keys for parameters passed between components.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {
    companion object {
        // 定位点最大寿命
        const val DEFAULT_MAX_LOC_AGE: Int = 500
        // 默认单次上传定位点最大个数
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER: Int = 10

        //通用请求消息码
        const val REQ_UP_BASIC_INFO: Int = 12

        //传递的参数
        const val PARAMS_OID = "params_oid"
        const val PARAM_COLLECT_INFO = "param_collect_info"

        const val REQ_UP_ORDR_TRACK = Int.MAX_VALUE
    }
}
