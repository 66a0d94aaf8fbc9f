/*
 * Checks that execute runs tasks one after another in the order they were submitted, and that a
 * throwing task does not stop the tasks after it. The failure is expected to set
 * HttpDnsManager.threadError and to be logged with its exception under "manager". It is also
 * expected to be reported under "Omega" as tech_lolly_dns_thread_error, carrying the message.
 */
package com.didiglobal.lolly

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpDnsManagerKtTest {
    @Test
    fun tasksRunInOrderAndAFailedOneIsRecordedAndReported() {
        val order = ArrayList<Int>()
        val done = CountDownLatch(1)
        execute { order.add(1) }
        execute { throw IllegalStateException("resolver broke") }
        execute { order.add(3); done.countDown() }

        // Only the third task releases the latch, so this wait ensures all three have finished;
        // the timeout turns a stuck queue into a failure.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(1, 3), order)
        assertTrue(HttpDnsManager.threadError)
        assertTrue(ShadowLog.getLogsForTag("manager").any { it.throwable?.message == "resolver broke" })
        assertTrue(ShadowLog.getLogsForTag("Omega").any { it.msg.startsWith("tech_lolly_dns_thread_error") && "resolver broke" in it.msg })
    }
}
