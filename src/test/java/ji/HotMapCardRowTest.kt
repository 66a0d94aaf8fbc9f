/*
 * Checks three BaseViewHolder helpers that fill a container. addExtraInfoTags adds one child per
 * ExtraInfo. The highlight shows text followed by highlightText in colorString's color, the icon
 * is hidden when there is no tipText and tapping it opens a popup, and a null list hides the
 * container. addLabels keeps the first three labels. addRecommendTag, after a layout pass, keeps
 * only the tags that fit the width.
 */
package ji

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.hotmap.mode.ExtraInfo
import com.didi.sdk.business.core.hotmap.mode.Label
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotMapCardRowTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val row = LinearLayout(activity).also { activity.setContentView(it) }
    /**
     * The holder is an anonymous subclass wrapping the row, since the helpers under test are
     * members of BaseViewHolder.
     */
    private val holder = object : BaseViewHolder(row) {}
    /**
     * Each box is added to the row, which is the activity's content view, so it is attached for
     * layout and popups.
     */
    private fun box() = LinearLayout(activity).also { row.addView(it) }
    /**
     * Reads each child's text. This assumes every child is a TextView.
     */
    private fun texts(box: ViewGroup) = (0 until box.childCount).map { (box.getChildAt(it) as TextView).text.toString() }

    @Test
    fun featureLinesShowTheirHighlightAndATipBehindTheirIcon() {
        val box = box()
        holder.addExtraInfoTags(box, listOf(
            ExtraInfo().apply { title = "Orders"; text = "12"; highlightText = " more"; colorString = "#FF0000"; tipText = "Last hour" },
            ExtraInfo().apply { title = "Wait"; highlightText = "3 min" },
        ))

        val first = box.getChildAt(0)
        assertEquals("12 more", first.findViewById<TextView>(R.id.tv_feature_highlight_text).text.toString())
        // "#FF0000" is expected to parse to opaque red, 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), first.findViewById<TextView>(R.id.tv_feature_highlight_text).currentTextColor)
        // The second entry has no text, and its highlight shows "" even though highlightText is
        // set.
        assertEquals("", box.getChildAt(1).findViewById<TextView>(R.id.tv_feature_highlight_text).text.toString())
        assertEquals(View.GONE, box.getChildAt(1).findViewById<View>(R.id.iv_icon).visibility)
        first.findViewById<View>(R.id.iv_icon).performClick()
        assertNotNull(shadowOf(activity.application).latestPopupWindow)

        holder.addExtraInfoTags(box, null)
        assertEquals(View.GONE, box.visibility)
    }

    /**
     * The method name says "up to three": four labels go in and only L1 to L3 appear.
     */
    @Test
    fun upToThreeLabelsAndOnlyTheRecommendTagsThatFitAreShown() {
        val labels = box()
        holder.addLabels(labels, (1..4).map { n -> Label().apply { text = "L$n" } })
        assertEquals(listOf("L1", "L2", "L3"), texts(labels))

        val tags = box()
        // The 400-character middle tag cannot fit in 300 px, and dropping it must not stop "Near"
        // after it from being kept.
        holder.addRecommendTag(tags, listOf("Hot", "x".repeat(400), "Near").map { t -> RecommendTag().apply { text = t } })
        // The fit check runs on a global-layout callback, so the box is laid out 300 px wide and
        // the callback is fired by hand.
        tags.layout(0, 0, 300, 40)
        tags.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(listOf("Hot", "Near"), texts(tags))
    }
}
