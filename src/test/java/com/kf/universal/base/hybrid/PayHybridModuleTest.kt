/*
 * Checks that PayHybridModule's exported methods, called the way the hybrid engine calls them,
 * finish the container's activity with RESULT_OK and put the chosen values in the result intent. A
 * selected coupon returns its id and the best-combination flag. A cancel returns an empty id but
 * keeps the flag from the earlier selection. A deduction comes back as its JSON, and a refresh
 * comes back as a boolean extra.
 */
package com.kf.universal.base.hybrid

import android.app.Activity
import android.content.Intent
import com.didi.onehybrid.container.HybridableContainer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ub.ExportModule

@RunWith(RobolectricTestRunner::class)
class PayHybridModuleTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The container only has to supply the activity that the module finishes and sets results on.
     */
    private val module = PayHybridModule(object : HybridableContainer {
        override fun getActivity() = this@PayHybridModuleTest.activity
    })

    /** Calls the method exported under name as the hybrid engine does, then reads the page's result. */
    private fun call(name: String, params: String): Intent {
        // The method is found by its exported name and invoked reflectively with a JSONObject and
        // a null callback, rather than called directly.
        ExportModule("PayHybridModule", setOf(PayHybridModule::class.java)).getMethod(name)!!.invoke(module, JSONObject(params), null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun couponSelectionIsReturnedAndACancelKeepsTheBestCombinationFlag() {
        val selected = call("selectedCoupon", """{"coupon_id":"c-9","select_best_combination":1}""")
        assertEquals("c-9", selected.getStringExtra("para_coupons_select"))
        assertEquals(1, selected.getIntExtra("para_select_best_combination", -1))
        // Module and activity are reused from the selection above, so the flag 1 here comes from
        // that call and not from the empty params.
        val cancelled = call("cancelSelectedCoupon", "{}")
        assertEquals("", cancelled.getStringExtra("para_coupons_select"))
        assertEquals(1, cancelled.getIntExtra("para_select_best_combination", -1))
    }

    @Test
    fun deductionIsReturnedAsJsonAndRefreshAsAFlag() {
        val deduction = call("selectDeduction", """{"amount":300}""")
        assertEquals(300, JSONObject(deduction.getStringExtra("param_change_dachejin")!!).getInt("amount"))
        assertTrue(call("refreshPayInfo", "{}").getBooleanExtra("param_refresh_payinfo", false))
    }
}
