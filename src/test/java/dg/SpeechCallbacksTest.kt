/*
 * Checks that the MainThread callbacks pass engine events to their listeners on the main looper.
 * It also checks that MainThreadErrorCallback asks a RateLimiter to stop and restart the engine.
 * Events are posted through a Handler on the main looper, which Robolectric holds paused until
 * idle() runs it.
 */
package dg

import android.os.Handler
import android.os.Looper
import api.Callbacks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SpeechCallbacksTest {
    private val main = Handler(Looper.getMainLooper())
    private val got = mutableListOf<String>()
    private val engine = mutableListOf<String>()
    private var sent = 0
    /**
     * Records each stop and restart with the number of errors sent so far. This shows which error
     * caused them.
     */
    private val restarts = RateLimiter(object : Engine.Listener {
        override fun stop() { engine += "stop $sent" }
        override fun restart() { engine += "restart $sent" }
    })

    private fun onMain(event: String) {
        // An event delivered off the main thread is tagged, so the expected list only matches if
        // delivery happens on the main thread.
        got += if (Looper.myLooper() == Looper.getMainLooper()) event else "$event off main"
    }

    /**
     * Runs the paused main looper and moves its clock forward by the given number of seconds.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun engineCallbacksReachTheListenersOnTheMainThread() {
        val result = MainThreadBoolCallback(main).apply { listener = Callbacks.ResultListener { onMain("result $it") } }
        val status = MainThreadIntCallback(main).apply { listener = Callbacks.StatusListener { onMain("status $it") } }
        val error = MainThreadErrorCallback(main, restarts).apply { listener = Callbacks.ErrorListener { onMain("error $it") } }
        thread {
            result.onResult(true)
            status.onStatus(7)
            error.onError(3)
        }.join()
        // Nothing arrives while the looper is paused, which shows the calls were posted rather
        // than run on the worker thread.
        assertEquals(emptyList<String>(), got)
        idle()
        assertEquals(listOf("result true", "status 7", "error 3"), got)
    }

    @Test
    fun eventsWithNoListenerWhenDeliveredAreDropped() {
        val status = MainThreadIntCallback(main)
        status.onStatus(1)
        status.listener = Callbacks.StatusListener { onMain("status $it") }
        // The first event is posted with no listener set. The listener is then cleared before
        // idle(), so both events are dropped: the listener is read when the event is delivered.
        status.onStatus(2)
        status.listener = null
        idle()
        assertEquals(emptyList<String>(), got)
    }

    @Test
    fun theEngineRestartsOnErrorsExceptWhenFourComeCloseTogether() {
        val error = MainThreadErrorCallback(main, restarts)
        // Errors arrive at 0, 17, 34, 51 and 69 s. The fourth error, 51 s after the first, is the
        // only one not followed by a stop and restart. The fifth, 52 s after the second, restarts
        // the engine again.
        listOf(0L, 17, 17, 17, 18).forEach { gap ->
            idle(gap)
            sent++
            error.onError(1)
        }
        assertEquals(listOf(1, 2, 3, 5).flatMap { listOf("stop $it", "restart $it") }, engine)
    }
}
