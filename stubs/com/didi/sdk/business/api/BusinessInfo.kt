// Stand-in for the host's business info (the host program is not part of this project): the
// driver's business id and car level, read from the app's preferences file "business_info" (keys
// "business_id" and "car_level"; unset: 0 and "").
package com.didi.sdk.business.api

import android.content.Context

class BusinessInfo private constructor() {
    private val prefs
        get() = ContextService.getInstance().appContext.getSharedPreferences("business_info", Context.MODE_PRIVATE)

    val businessId: Int
        get() = prefs.getInt("business_id", 0)

    val carLevel: String
        get() = prefs.getString("car_level", null).orEmpty()

    companion object {
        private val info = BusinessInfo()

        @JvmStatic
        fun getInstance(): BusinessInfo = info
    }
}
