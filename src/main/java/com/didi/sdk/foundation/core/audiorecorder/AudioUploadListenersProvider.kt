package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Each call returns a new thread-safe listener set.
internal object AudioUploadListenersProvider : () -> Set<AudioRecordUploadListener> by {
    /**
     * Null listeners are rejected with NullPointerException, and re-adding an equal listener keeps
     * one entry.
     */
    Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
}
