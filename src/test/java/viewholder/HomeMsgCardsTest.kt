/*
 * Renders HomeMsg items through HHHomeListAdapter in a real RecyclerView and checks what each card
 * type shows and where taps lead. showCard starts an activity, puts a one-item list in it and lays
 * the list out at 1080×1920, so the first child is bound and can be read by view id. A tap's link
 * is taken from the next activity started on the application, and click reports are counted from
 * log lines under the TrackerProvider tag. Toggles are written as JSON into the apollo preferences
 * file, and debuggability is switched through the application's flags.
 */
package viewholder

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeListData
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.tools.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The home feed's message cards, shown in the home list as a driver sees them. */
@RunWith(RobolectricTestRunner::class)
class HomeMsgCardsTest {
    /**
     * A getter, not a stored value, so each call returns the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun showCard(type: Int, msg: HomeMsg): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = HHHomeListAdapter(listOf(HomeListData.Item(type, msg)))
        activity.setContentView(list)
        // Measuring and laying out by hand makes the RecyclerView bind and attach its first item;
        // without this, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(0)
    }

    private fun text(card: View, id: Int) = card.findViewById<TextView>(id)

    /**
     * Each link opened by a tap starts an activity. nextStartedActivity consumes it, so successive
     * calls see successive taps, and null means nothing was started.
     */
    private fun openedUrl() = shadowOf(app).nextStartedActivity?.dataString

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    @Test
    fun theNormalCardShowsTheMessageAndItsButtonAndTapsOpenTheirLinks() {
        // Type 3 with an action button: the tips line comes from third_text in the JSON extend
        // value, and the time is hidden while the button is shown.
        val card = showCard(3, HomeMsg(mTitle = "Peak hours", mSubTitle = "downtown", mText = "More orders", mPushTimeInSeconds = 1_700_000_000,
            mExtendValue = """{"third_text":"Ends at 9pm"}""", mUrl = "https://card", mStatisticsContent = "s1",
            mActionButton = HomeMsg.ActionButton("Go", "https://go")))
        val title = card.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view)
        assertEquals(listOf("Peak hours", "downtown"), listOf(title.mainView.text, title.extraView.text).map { it.toString() })
        assertEquals("More orders", card.findViewById<HomeMsgCardContentView>(R.id.msg_card_content_view).mainView.text.toString())
        assertEquals(listOf("Ends at 9pm", "Go"), listOf(text(card, R.id.msg_card_tips_view).text, text(card, R.id.tv_btn).text).map { it.toString() })
        assertEquals(View.GONE, text(card, R.id.tv_time).visibility)

        // The button opens its own link and the card body opens mUrl. Each tap reports
        // hh_home_msg_ck with the statistics content, so there are two such log lines.
        text(card, R.id.tv_btn).performClick()
        assertEquals("https://go", openedUrl())
        card.performClick()
        assertEquals("https://card", openedUrl())
        assertEquals(2, ShadowLog.getLogsForTag("TrackerProvider").count { it.msg.startsWith("hh_home_msg_ck") && it.msg.contains("content=s1") })
    }

    @Test
    fun withoutAButtonTheCardShowsThePushTimeAndNoUnreadableTips() {
        // Malformed extend JSON hides the tips instead of failing. With no button, the push time
        // in seconds is shown as milliseconds through the month-day pattern.
        val card = showCard(5, HomeMsg(mTitle = "Check your car", mPushTimeInSeconds = 1_700_000_000, mExtendValue = "{not json"))
        assertEquals(TimeUtils.format(1_700_000_000_000, "MM月dd日 HH:mm"), text(card, R.id.tv_time).text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.tv_time, R.id.tv_btn, R.id.msg_card_tips_view).map { text(card, it).visibility })
        card.performClick()
        // With no mUrl, a tap on the card starts nothing.
        assertNull(openedUrl())
    }

    @Test
    fun withoutAButtonTheSubtitleGetsWhatTheTitleLeavesOf28Ems() {
        // Title and subtitle share 28 ems. The 14-character title Check your car uses 14, so the
        // subtitle's maxEms is 28 - 14 = 14.
        val card = showCard(5, HomeMsg(mTitle = "Check your car", mSubTitle = "today", mPushTimeInSeconds = 1))
        assertEquals(14, card.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view).extraView.maxEms)
    }

    @Test
    fun theThemedCardDrawsItsOwnGradient() {
        // With hh_home_card_theme allowed, type 6 hides the background image and uses its own time
        // and button colours.
        app.getSharedPreferences("apollo", Context.MODE_PRIVATE).edit().putString("hh_home_card_theme", """{"allow":true}""").commit()
        val card = showCard(6, HomeMsg(mTitle = "Themed", mPushTimeInSeconds = 1))
        assertEquals(View.GONE, card.findViewById<View>(R.id.msg_bg_image_view).visibility)
        assertEquals(color(R.color.color_793F03), text(card, R.id.tv_time).currentTextColor)
        assertEquals(color(R.color.color_FA8002), text(card, R.id.tv_btn).currentTextColor)
    }

    @Test
    fun theWeakCardShowsItsBottomButtonThatOpensTheBottomLink() {
        // The weak card has its own ids; its bottom button opens the bottom link, and a tap on the
        // body opens mUrl.
        val card = showCard(HHHomeListAdapter.TYPE_WEAK_MSG, HomeMsg(mTitle = "New rule", mText = "Read it", mUrl = "https://card",
            mBottom = HomeMsg.Bottom("Read", "https://bottom")))
        assertEquals(listOf("New rule", "Read it", "Read"),
            listOf(R.id.weak_msg_title, R.id.weak_msg_content, R.id.weak_msg_btn).map { text(card, it).text.toString() })
        assertEquals(color(R.color.color_793F03), text(card, R.id.weak_msg_title).currentTextColor)
        text(card, R.id.weak_msg_btn).performClick()
        assertEquals("https://bottom", openedUrl())
        card.performClick()
        assertEquals("https://card", openedUrl())
    }

    @Test
    fun aCardOfAnotherTypeIsLeftBlankInReleaseBuildsAndFailsInDebuggableOnes() {
        // An unknown type still yields a card, but its title is left empty.
        val card = showCard(7, HomeMsg(mTitle = "Unexpected"))
        assertEquals("", card.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view).mainView.text.toString())

        // Once the app is flagged debuggable, binding the same unknown type throws
        // IllegalStateException. The flag stays set on the application for the rest of this test.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val failure = runCatching { showCard(7, HomeMsg(mTitle = "Unexpected")) }.exceptionOrNull()
        assertEquals(IllegalStateException::class.java, failure?.javaClass)
    }
}
