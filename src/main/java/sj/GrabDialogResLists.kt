/*
 * Picks the ordered list of grab-dialog steps to run for an order's dispatch type. Both lists are
 * fixed in the companion object, and each begins with the intercept-status check.
 */
package sj

import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes

class GrabDialogResLists {
    companion object {
        // Dispatch type 1 uses the mutual-selection dialog sequence; any other type uses the normal one.
        fun select(orderDispatchType:Int):ArrayList<GrabDialogRes>{
            // Returns the stored list instance, not a copy, so any change a caller makes to it
            // persists for later calls.
            val listToReturn = if (orderDispatchType == 1) {
                GRAB_NUTUAL_SELECTION_ORDER
            }
            else{
                GRAB_NORMAL_ORDER
            }
            return listToReturn
        }
        private val GRAB_NORMAL_ORDER=arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NORMAL,
            GrabDialogRes.PK
        )
        private val GRAB_NUTUAL_SELECTION_ORDER=arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NUTUAL_SELECTION,
            GrabDialogRes.ASK_IF_PSG_AGREE,
            GrabDialogRes.QUERY_IF_PSG_AGREE
        )

    }
}
