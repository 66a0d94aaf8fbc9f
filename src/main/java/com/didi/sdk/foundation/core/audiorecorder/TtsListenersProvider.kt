/*
 * Invoking the object gives a new empty set of Tts listeners from its delegated lambda.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Each call returns a new thread-safe listener set.
internal object TtsListenersProvider :
    () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> by {
    /**
     * The map starts empty, as newSetFromMap requires.
     */
    Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener, Boolean>()
    )
}
