package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Each call returns a new thread-safe listener set.
internal object RecordStateListenersProvider : () -> Set<AudioRecordStateListener> by {
    /**
     * A listener can be removed mid-iteration, and the loop never throws
     * ConcurrentModificationException.
     */
    Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
}
