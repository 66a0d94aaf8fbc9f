/*
 * Invoking the object runs its delegated lambda, giving an empty, independent set of mic
 * permission callbacks.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Each call returns a new thread-safe listener set.
internal object MicPermissionListenersProvider :
    () -> Set<MicPermissionCheckCallback> by {
    /**
     * Null callbacks are rejected.
     */
    Collections.newSetFromMap(
        ConcurrentHashMap<MicPermissionCheckCallback, Boolean>()
    )
}
