/*
 * Builds a new RecordPermission on each invocation, acting as a factory.
 */
package com.didi.sdk.foundation.permission.model

internal object RecordPermissionFactory : () -> RecordPermission {
    public override fun invoke(): RecordPermission {
        return RecordPermission()
    }

}
