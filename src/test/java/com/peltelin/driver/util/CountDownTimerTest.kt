/*
 * Drives a CountDownTimer subclass on Robolectric's paused main looper, moving virtual time
 * forward with idleFor and recording every callback in order. The tests cover full intervals, a
 * remainder shorter than the interval, a zero duration, and a cancel from inside onTick followed
 * by a restart.
 */
package com.peltelin.driver.util

import android.os.Looper
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountDownTimerTest {
    private val events = mutableListOf<String>()

    /**
     * Each callback appends its name and the remaining millis; with cancelOnTick set, the first
     * tick cancels the timer.
     */
    private fun timer(millis: Long, interval: Long, cancelOnTick: Boolean = false) = object : CountDownTimer(millis, interval) {
        override fun onTick(millisUntilFinished: Long) {
            events += "tick $millisUntilFinished"
            if (cancelOnTick) cancel()
        }

        override fun onTickEvent(millisUntilFinished: Long) {
            events += "event $millisUntilFinished"
        }

        override fun onFinish() {
            events += "finish"
        }
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    @Test
    fun ticksEveryIntervalThenFinishesAndStopsRunning() {
        val timer = timer(3000, 1000).start()
        assertTrue(timer.isRunning)
        // After 2999 ms, the ticks at 0, 1000 and 2000 ms have fired with 3000, 2000 and 1000
        // left, and the finish needs one more millisecond.
        idleFor(2999)
        assertEquals(listOf("tick 3000", "tick 2000", "tick 1000"), events)
        idleFor(1)
        assertEquals("finish", events.last())
        assertFalse(timer.isRunning)
    }

    @Test
    fun aRemainderShorterThanTheIntervalGoesToOnTickEvent() {
        timer(2500, 1000).start()
        idleFor(2500)
        // With 2500 ms and a 1000 ms interval, the ticks come at 2500 and 1500 left; the 500 ms
        // remainder is below the interval, so it goes to onTickEvent before finish.
        assertEquals(listOf("tick 2500", "tick 1500", "event 500", "finish"), events)
    }

    @Test
    fun noTimeLeftFinishesAtOnce() {
        val timer = timer(0, 1000).start()
        // A zero duration finishes inside start itself, before any idling.
        assertEquals(listOf("finish"), events)
        assertFalse(timer.isRunning)
    }

    @Test
    fun aCancelInsideOnTickDropsTheTickQueuedAfterItAndStartBeginsAgain() {
        val timer = timer(3000, 1000, cancelOnTick = true).start()
        // Once the first tick has cancelled the timer, 5000 ms of idling produce nothing more.
        idleFor(5000)
        assertEquals(listOf("tick 3000"), events)
        assertFalse(timer.isRunning)
        timer.start()
        // start begins again from the full 3000 ms, with its first tick right away.
        idleFor(1)
        assertEquals(listOf("tick 3000", "tick 3000"), events)
    }
}
