/*
 * Tests the scheduling extensions: work submitted to the IO pool and delayed runnables run on
 * background threads, and lambdas posted to the main looper run after their delay unless they were
 * removed, with a repost replacing any earlier posting.
 */
package com.didi.sdk.tools.utils

import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchedulersTest {
    @Test
    fun runsWorkOffTheMainThreadAndPostsToIt() {
        // One count for the IO work and one for the delayed runnable. Both run on real background
        // threads, so the test waits on the latch instead of idling a looper.
        val done = CountDownLatch(2)
        var ioThread: Thread? = null
        val work = { ioThread = Thread.currentThread(); done.countDown() }
        work.executeOnIo()
        Runnable { done.countDown() }.scheduleDelayed(10)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertNotSame(Looper.getMainLooper().thread, ioThread)

        var ran = 0
        val task = { ran++; Unit }
        task.postFunctionToMain(100)
        // Moves the paused main looper's clock forward by exactly the 100 ms delay, which is
        // enough for the task to run once.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        assertEquals(1, ran)
    }

    @Test
    fun lambdasPostedToMainCanBeRemovedAndReposted() {
        val main = shadowOf(Looper.getMainLooper())
        var ran = 0
        val task = { ran++; Unit }
        task.postFunctionToMain(100)
        // Removed before it came due, so idling 150 ms runs nothing.
        task.removeFromMain()
        main.idleFor(150, TimeUnit.MILLISECONDS)
        assertEquals(0, ran)
        task.repostFunctionDelayed(100)
        // The second repost replaces the first, so the task is due at 200 ms. At 150 ms it has not
        // run, and at 250 ms it has run exactly once.
        task.repostFunctionDelayed(200)
        main.idleFor(150, TimeUnit.MILLISECONDS)
        assertEquals(0, ran)
        main.idleFor(100, TimeUnit.MILLISECONDS)
        assertEquals(1, ran)
    }

    @Test
    fun aNullFunctionIsSkipped() {
        val none: (() -> Unit)? = null
        // A null function schedules nothing and returns null from each scheduling helper.
        assertNull(none.scheduleDelayedFunction(10))
        assertNull(none.scheduleAtFixedRateFunction(10, 10))
        assertNull(none.scheduleFixedDelayFunction(10, 10))
    }
}
