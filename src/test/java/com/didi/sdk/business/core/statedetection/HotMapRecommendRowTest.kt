/*
 * Binds two hot-map recommend items through CommonItemHotMapRecommendViewHolder in a
 * MultiTypeAdapter and checks what each row shows and what its taps do. The first item has a
 * location, four labels and a guide, while the second has only a name and showFlag. The
 * RecyclerView is measured and laid out by hand so it builds its rows, and the list is finally
 * rebound with two plain items to check that neither row then shows a label area.
 */
package com.didi.sdk.business.core.statedetection

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.Recommend.Item
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonItemHotMapRecommendViewHolder
import com.peltelin.driver.R
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HotMapRecommendRowTest {
    @Test
    fun aSpotShowsItsLabelsAndGuideAndATapNavigatesThere() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val spot = Item().apply {
            lat = 39.9; lng = 116.4; name = "Airport T3"; address = "Terminal 3"
            // Four labels are given, yet only L1 to L3 are expected in ll_labels, so the fourth is
            // left out.
            labels = (1..4).map { n -> Item.Label().apply { text = "L$n"; textColor = "#112233" } }
            guide = Item.Guide().apply { text = "Busy"; textColor = "#00FF00"; subText = "20 orders"; bubbleText = "In the last hour" }
        }
        val plain = Item().apply { name = "Station"; showFlag = true }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = MultiTypeAdapter().apply {
                // The click callback does nothing; navigation is checked through the activity the
                // tap starts.
                register(Item::class.java, CommonItemHotMapRecommendViewHolder(activity) { _, _ -> })
                setItems(listOf(spot, plain))
            }
        }
        activity.setContentView(list)
        // A fixed 1080 × 1920 measure and layout make the RecyclerView create and bind its rows
        // without a real frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        val labels = row.findViewById<LinearLayout>(R.id.ll_labels)

        assertEquals("Airport T3", row.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("L1", "L2", "L3"), (0 until labels.childCount).map { (labels.getChildAt(it) as TextView).text.toString() })
        // The colour strings have six hex digits, so the parsed text colour carries full opacity
        // 0xFF.
        assertEquals(0xFF112233.toInt(), (labels.getChildAt(0) as TextView).currentTextColor)
        assertEquals(0xFF00FF00.toInt(), row.findViewById<TextView>(R.id.tv_guide_text).currentTextColor)
        // The arrow is INVISIBLE on the item with a guide and VISIBLE on the plain item with
        // showFlag, as the checks on the second row below show.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.iv_arrow).visibility)
        // Tapping the guide icon shows a popup window; only its existence is checked.
        row.findViewById<View>(R.id.iv_rf_guide_icon).performClick()
        assertNotNull(shadowOf(activity.application).latestPopupWindow)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.ll_guide).visibility)
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.iv_arrow).visibility)

        row.findViewById<View>(R.id.click_area).performClick()
        // The geo URI carries lat,lng twice, the second time followed by the name in brackets,
        // with the space in Airport T3 encoded as %20.
        assertEquals("geo:39.9,116.4?q=39.9,116.4(Airport%20T3)", shadowOf(activity).nextStartedActivity.dataString)
        // The same tap logs exactly one event under the TrackerProvider tag whose message starts
        // with hh_hotmap_recommend_nav_ck.
        assertEquals(1, ShadowLog.getLogsForTag("TrackerProvider").count { it.msg.startsWith("hh_hotmap_recommend_nav_ck") })

        (list.adapter as MultiTypeAdapter).apply { setItems(listOf(plain, plain)); notifyDataSetChanged() }
        // Measured and laid out again, so the rebound rows are in place before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf(View.GONE, View.GONE), (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.ll_labels).visibility })
    }
}
