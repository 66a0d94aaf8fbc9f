/*
 * Checks the home-screen helpers. These turn a calendar notice into an event, add events to the
 * device calendar, choose pop-up text from a toggle, and build URLs with query params. Calendar
 * writes go to a fake content provider registered under the calendar authority. The outcome of
 * each add call is read back from its tracking log line. A successful add creates the app's
 * calendar account, stores the account id in preferences, and then inserts the event and its
 * reminder.
 */
package com.didi.sdk.business.core.home.util

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.TimeZone

/** The device's calendar: keeps what is inserted, numbering the rows of each table. */
class FakeCalendarProvider : ContentProvider() {
    /**
     * The URI and a copy of the values for each insert, kept in call order.
     */
    val inserts = mutableListOf<Pair<Uri, ContentValues>>()
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Copies the values, so that later changes to the caller's object do not alter what was
        // recorded.
        inserts += uri to ContentValues(values)
        // Returns the URI with its query dropped and the running insert count as the id. The count
        // is shared across tables, so calendars, events and reminders get ids 1, 2 and 3 in turn.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), inserts.size.toLong())
    }
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class HomeUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Pulls the result value out of each calendar-add tracking line; for example, result=3 gives
     * 3.
     */
    private fun results() = ShadowLog.getLogsForTag("TrackerProvider")
        .filter { it.msg.startsWith("hh_add_calendar_event_result_v2_bt") }.map { it.msg.substringAfter("result=").substringBefore(",").trimEnd('}') }

    @Test
    fun aCalendarNoticeBecomesAnEventInMillisWithItsReminderMinutes() {
        val notice = CalendarNoticeInfo().apply { title = "Peak hours"; content = "Go online"; startTime = 1000; duration = 600; noticeTime = 650 }
        // startTime and duration are in seconds. A start of 1000 s becomes 1_000_000 ms, the end
        // of 1000 + 600 s becomes 1_600_000 ms, and noticeTime 650 gives a 5-minute reminder.
        assertEquals(CalendarUtilV2.CalendarEvent("Peak hours", "Go online", 1_000_000, 1_600_000, 5), notice.toCalendarEvent())
        // A notice without a title produces no event.
        assertNull(CalendarNoticeInfo().apply { content = "Go online"; startTime = 1000; duration = 600 }.toCalendarEvent())
    }

    @Test
    fun anEventIsAddedToTheAppsCalendarWithAReminderAndTracked() {
        // Registers the fake under the calendar authority so that the utility's inserts land in
        // it.
        val calendar = Robolectric.buildContentProvider(FakeCalendarProvider::class.java).create(CalendarContract.AUTHORITY).get()
        val event = CalendarUtilV2.CalendarEvent("Peak hours", "Go online", 1_000_000, 1_600_000, 5)
        CalendarUtilV2.addCalendarEvent(app, event.title, event.description, event.timeStart, event.timeEnd, event.minutes)
        // The next two calls use a start after the end, then a null context. Both are refused with
        // result 3 and insert nothing.
        CalendarUtilV2.addCalendarEvent(app, "Peak hours", "", 2_000, 1_000, 5)
        CalendarUtilV2.addCalendarEvent(null, "Peak hours", "", 1_000, 2_000, 5)

        val inserts = calendar.inserts
        // Only the first call writes anything: the calendar account, then the event, then its
        // reminder.
        assertEquals(listOf("calendars", "events", "reminders"), inserts.map { it.first.pathSegments[0] })
        // The account row is inserted as a sync adapter, which is flagged in the URI query.
        assertEquals("true", inserts[0].first.getQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER))
        val added = inserts[1].second
        // The event points at calendar id 1, the id the fake returned for the account insert. It
        // uses the device's default time zone.
        assertEquals(1L, added.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals(TimeZone.getDefault().id, added.getAsString(CalendarContract.Events.EVENT_TIMEZONE))
        assertEquals(1_600_000L, added.getAsLong(CalendarContract.Events.DTEND))
        // The reminder points at event id 2, the id returned for the event insert.
        assertEquals(2L, inserts[2].second.getAsLong(CalendarContract.Reminders.EVENT_ID))
        assertEquals(5, inserts[2].second.getAsInteger(CalendarContract.Reminders.MINUTES))
        assertEquals(listOf("0", "3", "3"), results())
        // The new account id is saved in preferences for later adds.
        assertEquals(1L, app.getSharedPreferences(CalendarUtilV2.PREFERENCE_NAME, Context.MODE_PRIVATE).getLong(CalendarUtilV2.DIDI_CALENDAR_ACCOUNT_ID, -1))
    }

    @Test
    fun thePopUpTextIsTheServersOrTheToggledTextWithTheAppName() {
        val apollo = app.getSharedPreferences("apollo", Context.MODE_PRIVATE)
        // With no toggle stored, the result is empty even though server text was given.
        assertEquals("", PopSourceUtil.resolvePopSource("Server text"))
        apollo.edit().putString("hhdriver_pop_source_config",
            """{"allow":true,"params":{"use_service":1,"zx_act_main_part":"Welcome to {AppName}"}}""").commit()
        // With use_service set to 1, the server text wins when present. With null server text, the
        // toggle's text is used, with {AppName} replaced by the app's label.
        assertEquals("Server text", PopSourceUtil.resolvePopSource("Server text"))
        val appName = app.applicationInfo.loadLabel(app.packageManager).toString()
        assertEquals("Welcome to $appName", PopSourceUtil.resolvePopSource(null))
    }

    @Test
    fun aUrlGetsItsParamsWithSeparatorsAndOptionalEncoding() {
        val url = UrlBuilder("https://h5/page").appendParam("oid", "7").appendParam("q", "a b+c", true)
            .appendParam("empty", "").appendParam("raw", "a b").build()
        // Only q is encoded, turning the space into %20 and + into %2B. The empty value is
        // dropped, and raw is appended as is.
        assertEquals("https://h5/page?oid=7&q=a%20b%2Bc&raw=a b", url)
        // The trailing & in the base URL is not doubled.
        assertEquals("https://h5/p?x=1&y=2", UrlBuilder("https://h5/p?x=1&").appendParam("y", "2").build())
    }

    @Test
    fun aBuilderWithoutAUrlStillTakesAParam() {
        // With a null base, the result is just the params, with no leading ?.
        assertEquals("oid=7", UrlBuilder(null).appendParam("oid", "7").build())
    }
}
