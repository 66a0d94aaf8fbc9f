/*
 * Drives one notification row of a MultiTypeAdapter list inside an activity under Robolectric. It
 * checks the texts bound to the title, time and action views, and that two taps on the action log
 * one click and open the row's link. It also checks that the binder's callback reports a return
 * only once, with a toast, after more activities are set up.
 */
package adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ApiHolder
import com.didi.sdk.tools.utils.TimeUtils
import com.peltelin.driver.R
import me.drakeet.multitype.MultiTypeAdapter
import model.Notify
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotifyBinderTest {
    @Test
    fun aTappedRowReportsTheClickAndTheReturnOnce() {
        val returned = mutableListOf<Int>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = MultiTypeAdapter().apply {
            // Each value the binder passes back is recorded, so the last checks can count the
            // returns.
            register(Notify.Item::class.java, NotifyBinder { returned += it })
            setItems(listOf(Notify.Item("n1", "Turn on notifications", 1_700_000_000_000, Notify.Link("https://settings"))))
        }
        activity.setContentView(list)
        // Measuring and laying out by hand at 1080 by 1920 creates the first row's views without
        // waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        val texts = listOf(R.id.title, R.id.time, R.id.action).map { row.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Turn on notifications", TimeUtils.format(1_700_000_000_000, ApiHolder.get().timeFormat()), "https://settings"), texts)

        row.findViewById<View>(R.id.action).performClick()
        row.findViewById<View>(R.id.action).performClick()
        // The second tap must not log a second click, so the Tracker log holds exactly one
        // matching line.
        assertEquals(1, ShadowLog.getLogsForTag("Tracker").count { it.msg == "click type=0 id=n1 url=https://settings" })
        assertEquals("https://settings", shadowOf(activity).nextStartedActivity.dataString)

        // After two more activities are set up, the callback has still been called just once, with
        // 0.
        Robolectric.buildActivity(Activity::class.java).setup()
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(listOf(0), returned)
        assertEquals("Message notifications are set up", ShadowToast.getTextOfLatestToast())
    }
}
