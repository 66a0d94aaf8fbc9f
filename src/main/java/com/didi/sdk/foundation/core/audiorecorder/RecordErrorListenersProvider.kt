package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Each call returns a new thread-safe listener set.
internal object RecordErrorListenersProvider : () -> Set<AudioRecordErrorListener> by {
    /**
     * Iteration order is unspecified, so error listeners cannot rely on the order they are
     * notified in.
     */
    Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
}
