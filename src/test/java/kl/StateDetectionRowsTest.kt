/*
 * Checks two ItemViewBinders for DetectionItems.Item inside a RecyclerView. The solid binder shows
 * the content as given. Its button opens the item's URL and logs a click line under
 * "StateDetectTracker", and the button is hidden when the item has no text. The stroke binder
 * removes the braces from the content, and a button with an empty URL only logs the click.
 */
package kl

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R
import fl.DetectionItems
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StateDetectionRowsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun item(index: Int, text: String?, url: String?) = DetectionItems.Item().apply {
        this.index = index
        title = "Location is off"
        content = "Turn on {high accuracy} mode"
        button = DetectionItems.Button().apply { this.text = text; this.url = url }
    }

    /**
     * The binder is registered for Item, and the list is measured and laid out at 1080×1920.
     * Without this pass no rows would be bound, and getChildAt would return null.
     */
    private fun rows(binder: ItemViewBinder<DetectionItems.Item, *>, vararg items: DetectionItems.Item): RecyclerView {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = MultiTypeAdapter().apply { register(DetectionItems.Item::class.java, binder); setItems(items.toList()) }
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Keeps only the click lines, so other tracker logs do not affect the comparisons.
     */
    private fun clicks() = ShadowLog.getLogsForTag("StateDetectTracker").filter { it.msg.startsWith("click") }.map { it.msg }

    @Test
    fun aSolidRowsButtonOpensItsPageAndIsTracked() {
        // The second item has no button text, which is the case checked for a hidden button.
        val list = rows(SolidButtonViewBinder(activity), item(0, "Fix", "https://fix"), item(1, null, "https://fix"))
        val row = list.getChildAt(0)
        assertEquals("Turn on {high accuracy} mode", row.findViewById<TextView>(R.id.subtitle).text.toString())
        row.findViewById<View>(R.id.button).performClick()
        assertEquals("https://fix", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(listOf("click type=1 index=0 text=Fix"), clicks())
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.button).visibility)
    }

    @Test
    fun aStrokeRowHighlightsItsTextAndAButtonWithoutAPageIsOnlyTracked() {
        // An empty URL must start nothing but still log the click with index 2 and the button
        // text.
        val row = rows(StrokeButtonViewBinder(activity), item(2, "Check", "")).getChildAt(0)
        assertEquals("Turn on high accuracy mode", row.findViewById<TextView>(R.id.subtitle).text.toString())
        row.findViewById<View>(R.id.button).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("click type=1 index=2 text=Check"), clicks())
    }
}
