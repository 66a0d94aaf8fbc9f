/*
 * Drives CountyOrderSwitchFoldView inside a started activity. A region with fold 1 and a non-empty
 * title makes the view visible with that title, and a tap starts an activity for the region's url.
 * Two taps at the same clock time start only one activity, and fold 0 or an empty title hides the
 * view.
 */
package com.didi.sdk.business.core.modesettings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.core.modesettings.view.widgets.countyorder.CountyOrderSwitchFoldView
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountyOrderSwitchFoldViewTest {
    /**
     * Builds a CountyRegion whose countyInfo holds the given title and url; fold is the switch the
     * view reads to decide whether it shows.
     */
    private fun region(fold: Int, title: String?, url: String?) = CountyOrder.CountyRegion().apply {
        this.fold = fold
        countyInfo = CountyOrder.CountyInfo().apply { this.title = title; this.url = url }
    }

    @Test
    fun aFoldedRegionShowsItsTitleAndATapOpensItsPageOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = CountyOrderSwitchFoldView(activity)
        activity.setContentView(view)

        view.setSwitchInfo(region(1, "County orders", "https://county"))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("County orders", view.findViewById<TextView>(R.id.county_order_switch_fold_title_tv).text.toString())
        // Moves the main looper's clock ten minutes ahead before tapping; both taps then come at
        // the same clock time, and only the first is expected to start an activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        view.performClick()
        view.performClick()
        // nextStartedActivity takes the intent off the started list, so the null on the next call
        // proves the second tap started nothing.
        assertEquals("https://county", shadowOf(activity).nextStartedActivity.dataString)
        assertNull(shadowOf(activity).nextStartedActivity)

        view.setSwitchInfo(region(0, "County orders", "https://county"))
        assertEquals(View.GONE, view.visibility)
        // With fold 1 and a url, an empty title alone is enough to hide the view.
        view.setSwitchInfo(region(1, "", "https://county"))
        assertEquals(View.GONE, view.visibility)
    }
}
