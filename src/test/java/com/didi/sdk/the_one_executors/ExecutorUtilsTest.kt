/*
 * Tests the executor conversions and the number guard: Runnables, Unit lambdas and Callables
 * become jobs and calls that run their body, and safeNumLargeThan0 replaces only negative values
 * with the default.
 */
package com.didi.sdk.the_one_executors

import java.util.concurrent.Callable
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecutorUtilsTest {
    @Test
    fun runnablesLambdasAndCallablesBecomeJobs() {
        val ran = ArrayList<String>()
        // The explicit Unit makes the lambda a () -> Unit, the form that toJob accepts.
        val lambda = { ran.add("lambda"); Unit }
        Runnable { ran.add("runnable") }.toJob().run()
        lambda.toJob().run()
        assertEquals(listOf("runnable", "lambda"), ran)
        assertEquals(7, Callable { 7 }.toCall().call())
        assertEquals("x", { "x" }.toCall().call())
    }

    @Test
    fun onlyNegativeNumbersTakeTheDefault() {
        assertEquals(15000L, (-1L).safeNumLargeThan0(15000L))
        // Zero is kept, so only values below zero take the default: -1 gives 15000 and -5 gives
        // 128.
        assertEquals(0L, 0L.safeNumLargeThan0(15000L))
        assertEquals(128, (-5).safeNumLargeThan0(128))
        assertEquals(3, 3.safeNumLargeThan0(128))
    }
}
