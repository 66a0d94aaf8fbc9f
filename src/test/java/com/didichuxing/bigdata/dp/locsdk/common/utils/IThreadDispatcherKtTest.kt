/*
 * Checks the two extensions on IThreadDispatcher. runDsl hands its block to post, with the
 * dispatcher as receiver, without running it. dsl runs the block at once and returns the same
 * dispatcher. A recording dispatcher keeps the posted runnables so the test can run them by hand.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IThreadDispatcherKtTest {
    @Test
    fun runDslPostsTheBlockAndDslRunsItAtOnce() {
        val posted = mutableListOf<Runnable>()
        val dispatcher = object : IThreadDispatcher {
            override fun post(runnable: Runnable) {
                posted += runnable
            }
        }
        var receiver: IThreadDispatcher? = null
        dispatcher.runDsl { receiver = this }
        // Still null because the block was only posted, not run.
        assertNull(receiver)
        posted.single().run()
        assertSame(dispatcher, receiver)

        var ran = false
        assertSame(dispatcher, dispatcher.dsl { ran = true })
        assertTrue(ran)
        // Still one posted runnable, so dsl did not post anything.
        assertEquals(1, posted.size)
        assertSame(Looper.getMainLooper(), mainThread.looper)
    }
}
