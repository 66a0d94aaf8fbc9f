/*
 * Supplies Resources from the application context held by ContextService, looked up again on every
 * invocation.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.ContextService

internal object PermissionResourcesProvider : () -> Resources {
    public override fun invoke(): Resources {
        return ContextService.getInstance().appContext.getResources()
    }

}
