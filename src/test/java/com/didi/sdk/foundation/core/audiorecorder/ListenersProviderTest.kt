/*
 * Checks that a set from RecordErrorListenersProvider lets listeners remove themselves while it is
 * being iterated, and that each call to the provider gives a separate set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class ListenersProviderTest {
    @Test
    fun listenersMayLeaveTheSetWhileItIsNotified() {
        val listeners = RecordErrorListenersProvider() as MutableSet<AudioRecordErrorListener>
        val told = mutableListOf<Int>()
        repeat(3) {
            listeners += object : AudioRecordErrorListener {
                override fun onError(errCode: Int) {
                    told += errCode
                    listeners -= this
                }
            }
        }
        // All three listeners remove themselves inside onError during forEach; each still gets
        // code 5 and the set ends empty, with no iteration failure.
        listeners.forEach { it.onError(5) }
        assertEquals(listOf(5, 5, 5), told)
        assertEquals(0, listeners.size)
        assertNotSame(listeners, RecordErrorListenersProvider())
    }
}
