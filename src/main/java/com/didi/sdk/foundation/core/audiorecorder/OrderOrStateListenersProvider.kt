/*
 * Calling the object yields a new empty set for order or state listeners, built by the delegated
 * lambda.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Each call returns a new thread-safe listener set.
internal object OrderOrStateListenersProvider :
    () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> by {
    /**
     * Iterating while listeners are added or removed does not throw
     * ConcurrentModificationException.
     */
    Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener, Boolean>()
    )
}
