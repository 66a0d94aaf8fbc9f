package com.didi.sdk.foundation.permission

import android.content.Context
import com.didi.sdk.business.api.ContextService
import com.didi.sdk.business.api.PermissionApi

/**
 * Remembers when the driver last denied each permission (ms), in the preferences file
 * "permission_denied".
 */
internal object PermissionDeniedRecorder {
    fun recordDenied(request: PermissionApi.PermissionRequest) {
        val prefs = ContextService.getInstance().appContext.getSharedPreferences("permission_denied", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        prefs.edit().apply { request.getPermissions().forEach { putLong(it, now) } }.apply()
    }
}
