/*
 * Resolves a string resource, giving an empty string for non-positive ids.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextService

internal fun Int.getStringOrEmpty(): String {
    return if (this <= 0) "" else ContextService.getInstance().appContext.getString(this)
}
