/*
 * Drives VoiceRecorder under Robolectric with a shadowed MediaRecorder whose amplitude the test
 * sets. prepare must get audio focus, start an AMR-NB clip from the microphone into the cache
 * directory, report start, and play a short prompt that is released once it ends. Stopping returns
 * the clip path and gives up focus. Other cases cover a prompt that cannot play, the hour in the
 * clip name, and refused then lost focus.
 */
package tp

import android.app.Activity
import android.media.AudioManager
import android.media.MediaRecorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone

/** A recorder whose microphone hears what the test sets. */
@Implements(MediaRecorder::class)
class MicMediaRecorder : ShadowMediaRecorder() {
    /**
     * Robolectric calls this instead of MediaRecorder.getMaxAmplitude, so the recorder reads
     * whatever amplitude the test last set.
     */
    @Implementation
    protected fun getMaxAmplitude(): Int = amplitude

    companion object {
        /**
         * Starts at 0; tests change it to alter what the microphone reports.
         */
        var amplitude = 0
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MicMediaRecorder::class])
class VoiceRecorderTest {
    /**
     * A fully set-up activity supplies the context, cache directory and main looper that the
     * recorder uses.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The shadow AudioManager records focus requests and abandons, and lets a test choose the
     * answer to the next request.
     */
    private val audio = shadowOf(activity.getSystemService(AudioManager::class.java))
    private val events = mutableListOf<String>()
    private val prompts = mutableListOf<ShadowMediaPlayer>()
    private val defaultZone = TimeZone.getDefault()
    private val recorder by lazy {
        VoiceRecorder(File(activity.cacheDir, "report").path, object : VoiceRecorder.RecorderCallback {
            override fun onInfo(mr: MediaRecorder, what: Int, extra: Int) { events += "info $what" }
            override fun onError(e: Exception) { events += "error" }
            override fun onFocusLost(mr: MediaRecorder) { events += "focus lost" }
            override fun onRecordError(mr: MediaRecorder, what: Int, extra: Int) { events += "record error" }
            override fun onStart(mr: MediaRecorder) { events += "start" }
        })
    }

    @Before
    fun playablePrompt() {
        // Each prompt player gets 300 ms of media with no preparation delay, so it can play to the
        // end under the idled looper.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // Every MediaPlayer shadow is recorded as it is created, so tests can count prompts and
        // check their state.
        ShadowMediaPlayer.setCreateListener { _, shadow -> prompts += shadow }
    }

    /**
     * One test changes the default time zone, so it is restored after every test.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    @Test
    fun recordsAnAmrClipWithFocusPromptAndLevelMeter() {
        recorder.prepare(activity)

        assertEquals(listOf("start"), events)
        assertTrue(recorder.isRecording)
        val mic = shadowOf(recorder.mediaRecorder)
        assertEquals(MediaRecorder.AudioSource.MIC, mic.audioSource)
        assertEquals(MediaRecorder.OutputFormat.AMR_NB, mic.outputFormat)
        assertEquals(MediaRecorder.AudioEncoder.AMR_NB, mic.audioEncoder)
        assertEquals(recorder.outputFile.absolutePath, mic.outputPath)
        assertTrue(recorder.outputFile.name.endsWith(".amr"))
        assertSame(recorder.audioFocusListener, audio.lastAudioFocusRequest.listener)
        assertEquals(ShadowMediaPlayer.State.STARTED, prompts.single().state)

        // At amplitude 0 the level is 2, and at 12000 it is 6.
        assertEquals(2, recorder.volumeLevel)
        MicMediaRecorder.amplitude = 12000
        assertEquals(6, recorder.volumeLevel)

        // Two seconds is longer than the 300 ms prompt, so by then the player has finished and
        // been released, reaching END.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals(ShadowMediaPlayer.State.END, prompts.single().state)

        // Stopping with false returns the clip's path, clears mediaRecorder and abandons focus
        // with the same listener.
        assertEquals(recorder.outputFile.absolutePath, recorder.stopAndRelease(activity, false))
        assertFalse(recorder.isRecording)
        assertNull(recorder.mediaRecorder)
        assertSame(recorder.audioFocusListener, audio.lastAbandonedAudioFocusListener)
    }

    @Test
    fun aPromptThatCannotPlayStillLetsTheFocusGoOnStop() {
        recorder.prepare(activity)
        // From here on, media players get no media info, so a prompt cannot play, and the stop
        // must still abandon focus.
        ShadowMediaPlayer.setMediaInfoProvider { null }
        recorder.stopRecording(activity, true)
        assertSame(recorder.audioFocusListener, audio.lastAbandonedAudioFocusListener)
    }

    @Test
    fun clipNamesCarryTheHourOfTheDay() {
        val utcHour = Instant.now().atZone(ZoneOffset.UTC).hour
        // An offset of 15 minus the current UTC hour makes local time 15:xx now. For example, at
        // 09 UTC the offset is +6. Characters 8–9 of the name, read as the hour, must be at least
        // 15, allowing for the hour rolling over.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(15 - utcHour)))
        recorder.prepare(activity)
        assertTrue(recorder.outputFile.name.substring(8, 10).toInt() >= 15)
    }

    @Test
    fun withoutFocusNothingRecordsAndLosingItTellsTheCaller() {
        // When the focus request is refused, prepare starts neither the recording nor the prompt.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        recorder.prepare(activity)
        assertFalse(recorder.isRecording)
        assertTrue(prompts.isEmpty())

        // The transient loss adds no event. Only the full loss reports focus lost, and it also
        // abandons focus.
        recorder.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        recorder.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertEquals(listOf("focus lost"), events)
        assertSame(recorder.audioFocusListener, audio.lastAbandonedAudioFocusListener)
    }
}
