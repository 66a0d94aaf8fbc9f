/*
 * Each invocation runs the delegated lambda and returns a separate empty set of travel serving
 * state listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Each call returns a new thread-safe listener set.
internal object ServingStateListenersProvider :
    () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> by {
    /**
     * Set membership uses listener equals and hashCode, and null entries throw.
     */
    Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener, Boolean>()
    )
}
