/*
 * Checks that BackgroundExecutor's executor is serial: three tasks run in the order they were
 * submitted, all on the same thread.
 */
package q40

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class BackgroundExecutorTest {
    @Test
    fun runsTasksOneAtATimeInOrder() {
        val release = CountDownLatch(1)
        val done = CountDownLatch(3)
        val runs = Collections.synchronizedList(ArrayList<Pair<Int, Thread>>())
        for (i in 1..3) {
            BackgroundExecutor.getExecutor().execute {
                // The first task blocks until all three are queued, so tasks 2 and 3 could
                // overtake it only if tasks ran in parallel.
                if (i == 1) release.await()
                runs.add(i to Thread.currentThread())
                done.countDown()
            }
        }
        release.countDown()
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(listOf(1, 2, 3), runs.map { it.first })
        // A single distinct thread across all runs shows that the tasks share one worker.
        assertEquals(1, runs.map { it.second }.toSet().size)
    }
}
