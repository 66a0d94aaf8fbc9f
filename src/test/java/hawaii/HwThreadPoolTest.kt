/*
 * Checks that HwThreadPool runs tasks on threads named with its prefix and rejects a task once
 * every thread and queue slot is taken.
 */
package hawaii

import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

class HwThreadPoolTest {
    // One test only: idle threads left by another test would make the bound below racy.
    @Test
    fun runsTasksOnItsThreadsAndRejectsPastItsBound() {
        val release = CountDownLatch(1)
        // All MAX_POOL_SIZE + 10 blocked tasks are accepted and the next one is rejected, so
        // threads plus queued tasks top out at exactly that count.
        val total = HwThreadPool.MAX_POOL_SIZE + 10
        val done = CountDownLatch(total)
        val threads = Collections.synchronizedSet(HashSet<String>())
        repeat(total) {
            HwThreadPool.execute {
                threads.add(Thread.currentThread().name)
                // Each task holds its thread until release opens, which keeps the pool full while
                // the extra task is submitted.
                release.await()
                done.countDown()
            }
        }
        try {
            HwThreadPool.execute {}
            throw AssertionError("a task past the bound was accepted")
        } catch (expected: RejectedExecutionException) {
        }
        release.countDown()
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // Every task ran on a thread whose name starts with HWThreadPool-.
        assertTrue(threads.all { it.startsWith("HWThreadPool-") })
    }
}
