/*
 * Checks how the server audio-record config is parsed, and the defaults of the viewer position
 * builder. fromJson has to run off the main thread; called on the main thread, it throws
 * IllegalStateException. Durations given in seconds come back as milliseconds.
 */
package com.didi.sdk.business.api

import android.graphics.Rect
import android.view.Gravity
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RecordServiceProviderTest {
    /**
     * Runs the block on a new single-thread executor and waits for the result, so the code runs
     * off the main thread. Any exception it throws arrives wrapped in an ExecutionException.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun theServerConfigIsParsedOffTheMainThreadWithSecondsGivenAsMillis() {
        val json = """{"upload_url":"https://up","max_retry":3,"microphone_no_response_time":120,"prolonged_duration":300,
            "microphone_block":{"text":"Mic blocked","time_arr":[5,10],"flag":1}}"""
        val config = offMain { AudioRecordConfig.fromJson(json) }!!

        assertEquals("https://up", config.uploadUrl)
        assertEquals(3, config.maxUploadRetry)
        // microphone_no_response_time of 120 seconds becomes 120_000 ms. prolonged_duration of 300
        // becomes 300_000 ms.
        assertEquals(120_000, config.grantPermisTimeout)
        assertEquals(300_000, config.prolongedRecordTime)
        // A key missing from the JSON gives 0 here rather than a default value.
        assertEquals(0, config.prolongedRecordTime2)
        assertArrayEquals(intArrayOf(5, 10), config.microphoneBlock.timeArr)
        // A JSON array instead of an object gives null, whereas an empty string throws.
        assertNull(offMain { AudioRecordConfig.fromJson("[1,2]") })
        assertThrows(IllegalStateException::class.java) { AudioRecordConfig.fromJson(json) }
        assertThrows(java.util.concurrent.ExecutionException::class.java) { offMain { AudioRecordConfig.fromJson("") } }
        // The built-in default for the prolonged record time is 600_000 ms.
        assertEquals(600_000, AudioRecordConfig.createDefault().prolongedRecordTime)
    }

    @Test
    fun aViewerPositionDefaultsToBottomEndAndTheDefaultMode() {
        val params = RecordServiceProvider.Location.Params.Builder().setPosition(10, 20).setRegion(Rect(0, 0, 5, 5)).build()
        // Only the position and region were set, so gravity falls back to bottom-end and mode
        // falls back to DEFAULT_VALUE.
        assertEquals(Gravity.BOTTOM or Gravity.END, params.gravity)
        assertEquals(RecordServiceProvider.Location.Params.DEFAULT_VALUE, params.mode)
        assertEquals(Rect(0, 0, 5, 5), params.activeRegion)
    }
}
