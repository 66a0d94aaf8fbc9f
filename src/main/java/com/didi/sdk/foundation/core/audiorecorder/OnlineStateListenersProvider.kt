/*
 * Produces a fresh empty set of online state listeners on each invocation, from the lambda fixed
 * at object creation.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Each call returns a new thread-safe listener set.
internal object OnlineStateListenersProvider :
    () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> by {
    /**
     * Equal listeners are stored once, and null keys throw in ConcurrentHashMap.
     */
    Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener, Boolean>()
    )
}
