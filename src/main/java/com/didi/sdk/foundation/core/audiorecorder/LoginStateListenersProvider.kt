/*
 * Invoking the object runs its delegated lambda, giving an empty, independent set of login state
 * listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Each call returns a new thread-safe listener set.
internal object LoginStateListenersProvider :
    () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> by {
    /**
     * The backing map rejects null keys, and iteration tolerates listeners being added or removed
     * concurrently.
     */
    Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener, Boolean>()
    )
}
