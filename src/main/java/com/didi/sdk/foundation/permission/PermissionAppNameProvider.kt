/*
 * Returns AppInfoService's current app name on every invocation, as a String supplier.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

internal object PermissionAppNameProvider : () -> String {
    public override fun invoke(): String {
        return AppInfoService.getInstance().appName
    }

}
