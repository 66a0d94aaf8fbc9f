/*
 * Calling the object builds a new empty set of recording duration listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Each call returns a new thread-safe listener set.
internal object RecordDurationListenersProvider : () -> Set<AudioRecordDurationListener> by {
    /**
     * The backing map rejects null listeners.
     */
    Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
}
