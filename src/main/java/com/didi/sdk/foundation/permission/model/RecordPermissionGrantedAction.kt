/*
 * Handles a granted permission by notifying the optional callback first, then clearing it from
 * RecordPermission, the reverse of the denied action's order.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionGrantedAction(
        private val outer: RecordPermission,
        private val callback: PermissionServiceProvider.Callback?,
        private val permission: PermissionServiceProvider.Permission
) : () -> Unit {
    public override fun invoke() {
        callback?.onPermissionGranted(permission)
        outer.clearPermission(permission)
    }

}
