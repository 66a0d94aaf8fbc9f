/*
 * Tests the GrabDialogRes steps that GrabDialogResLists.select returns. Type 1 checks for an
 * intercept, does the mutual-selection grab, then asks and queries the passenger. Type 0 checks
 * for an intercept, grabs normally and then runs PK.
 */
package sj

import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.ASK_IF_PSG_AGREE
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.CHECK_INTERCEPT_STATUS
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.GRAB_NORMAL
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.GRAB_NUTUAL_SELECTION
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.PK
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.QUERY_IF_PSG_AGREE
import org.junit.Assert.assertEquals
import org.junit.Test

class GrabDialogResListsTest {
    @Test
    fun mutualSelectionDispatchAsksThePassenger() {
        assertEquals(
            listOf(CHECK_INTERCEPT_STATUS, GRAB_NUTUAL_SELECTION, ASK_IF_PSG_AGREE, QUERY_IF_PSG_AGREE),
            GrabDialogResLists.select(1)
        )
    }

    @Test
    fun otherDispatchTypesGrabNormally() {
        assertEquals(listOf(CHECK_INTERCEPT_STATUS, GRAB_NORMAL, PK), GrabDialogResLists.select(0))
    }
}
