/*
 * Checks the SeatCount rules. seatCount is 4 when the info is null or the count is below 1, so 0
 * gives 4, and otherwise it is the given count. seatLimit is the limit capped at seatCount: a null
 * count with limit 6 gives 4, and count 4 with limit 2 gives 2. A limit of 0 or null falls back to
 * the seat count.
 */
package kk

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class SeatCountTest {
    /**
     * Builds a ConfirmInfo with only the seat info set, and either field may be null.
     */
    private fun info(count: Int?, limit: Int?) = ConfirmInfo().apply {
        seatInfo = ConfirmInfo.SeatInfo().also {
            it.seatCount = count
            it.limit = limit
        }
    }

    @Test
    fun seatCountDefaultsToFourWhenAbsentOrBelowOne() {
        assertEquals(4, SeatCount.seatCount(null))
        assertEquals(4, SeatCount.seatCount(info(0, null)))
        assertEquals(6, SeatCount.seatCount(info(6, null)))
    }

    @Test
    fun seatLimitIsCappedByTheSeatCount() {
        assertEquals(4, SeatCount.seatLimit(info(null, 6)))
        assertEquals(2, SeatCount.seatLimit(info(4, 2)))
    }

    @Test
    fun aMissingOrInvalidLimitFallsBackToTheSeatCount() {
        assertEquals(3, SeatCount.seatLimit(info(3, 0)))
        assertEquals(3, SeatCount.seatLimit(info(3, null)))
    }
}
