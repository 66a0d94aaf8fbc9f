/*
 * Tests that RecorderFactory builds a DefaultPcmRecorder from a config and returns a new instance
 * on each call instead of a shared one.
 */
package recorder

import audio.RecorderConfig
import com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RecorderFactoryTest {
    @Test
    fun eachCallCreatesANewPcmRecorder() {
        val factory = RecorderFactory()
        val recorder = factory.createRecorder(RecorderConfig())
        assertTrue(recorder is DefaultPcmRecorder)
        assertNotSame(recorder, factory.createRecorder(RecorderConfig()))
    }
}
