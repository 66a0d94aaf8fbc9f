/*
 * Tests that MainThreadUtils hands work to the main looper. A post from a background thread runs
 * on the main thread, and a delayed post waits its full delay. Robolectric's paused main looper
 * runs queued work only when the test idles it.
 */
package q40

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainThreadUtilsTest {
    @Test
    fun postRunsWorkFromAnotherThreadOnTheMainThread() {
        var ranOn: Looper? = null
        val poster = Thread { MainThreadUtils.post { ranOn = Looper.myLooper() } }
        poster.start()
        poster.join()
        // After join the block is only queued; idling the main looper is what runs it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper(), ranOn)
    }

    @Test
    fun postDelayedWaitsForTheDelay() {
        var ran = false
        MainThreadUtils.postDelayed({ ran = true }, 500)
        // Idling 499 ms and then 1 ms more shows that the block fires at 500 ms and not earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(ran)
    }
}
