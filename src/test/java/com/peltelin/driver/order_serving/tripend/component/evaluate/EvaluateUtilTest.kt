/*
 * Checks that setOptionState tracks option_state 1 only for input 1 and 0 for anything else, so
 * inputs 1, 2 and 0 give 1, 0 and 0 in the TrackerProvider log.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EvaluateUtilTest {
    @Test
    fun theOptionStateIsTrackedAsOneOnlyForOne() {
        listOf(1, 2, 0).forEach { EvaluateUtil.setOptionState(it) }
        val sent = ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }.filter { it.startsWith("hh_tripfinish_comt_option") }
        assertEquals(listOf(1, 0, 0).map { "hh_tripfinish_comt_option_state {option_state=$it}" }, sent)
    }
}
