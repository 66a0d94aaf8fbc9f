package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessApi

internal fun Int.getStringOrEmpty(): String {
    // Ids of zero or below name no resource, so return "" without a lookup.
    return if (this <= 0) "" else BusinessApi.getInstance().appContext.getString(this)
}
