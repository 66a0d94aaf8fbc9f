/*
 * Adds an event with one alert reminder to the device calendar through the CalendarContract
 * provider. addCalendarEvent checks the input, initializes sPrefs and hands off to insertEvent.
 * insertEvent gets a calendar id from getOrCreateAccountId, which uses the id saved in preferences
 * or else inserts a new calendar, then inserts the event row and a reminder row tied to the new
 * event id. Outcomes go to the tracker under one event name with numeric results: 3 bad input, 4
 * no calendar, 5 event insert failed, 0 event added, 7 reminder failed, 99 exception. sPrefs must
 * be initialized before any method that reads or saves the id.
 */
package com.didi.sdk.business.core.home.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.TrackerProvider
import com.didi.sdk.tools.utils.TextUtil
import org.json.JSONObject
import java.util.Calendar
import java.util.TimeZone

object CalendarUtilV2 {
    /**
     * An event to add: title, description, start and end (ms) and the reminder's minutes before
     * the start.
     */
    data class CalendarEvent(val title: String, val description: String, val timeStart: Long, val timeEnd: Long, val minutes: Int)

    /**
     * createCalendarAccount writes these values into the new calendar row, and
     * findCalendarAccountId matches rows on CALENDARS_ACCOUNT_TYPE.
     */
    const val CALENDARS_NAME = "hh_task_v2"
    // 分类名
    const val CALENDARS_ACCOUNT_NAME = "运营活动2"
    // 类型
    const val CALENDARS_ACCOUNT_TYPE = "hh_task_list_v2"
    // 日历显示的名称
    const val CALENDAR_DISPLAY_NAME = "运营活动2"
    // 存储账号信息
    const val DIDI_CALENDAR_ACCOUNT_ID = "hh_calendar_account_id_v2"
    // sp文件名
    const val PREFERENCE_NAME = "hh_calendar_v2"

    val calendarUri : Uri = CalendarContract.Calendars.CONTENT_URI
    val eventUri : Uri = CalendarContract.Events.CONTENT_URI
    val reminderUri : Uri = CalendarContract.Reminders.CONTENT_URI
    /**
     * Reading this before initSharedPreferences throws UninitializedPropertyAccessException;
     * addCalendarEvent initializes it on every call before touching the id.
     */
    lateinit var sPrefs: SharedPreferences

    fun initSharedPreferences(context: Context) {
        // Calling this again only reassigns the same private preferences file.
        sPrefs = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 查找日历账号id
     */
    @SuppressLint("Range")
    fun findCalendarAccountId(context: Context): Long {
        // Queries every calendar with no projection or filter and returns the id of the first row
        // whose account type equals CALENDARS_ACCOUNT_TYPE, saving it to preferences. Returns -1
        // when the query yields null or no row matches.
        val cursor = context.contentResolver.query(
            calendarUri, null, null, null, null
        ) ?: return -1L
        // use closes the cursor on every path, including the early return from inside the loop.
        cursor.use {
            val count = it.count
            if (count > 0) {
                for (i in 0 until count) {
                    if (i == 0) {
                        it.moveToFirst()
                    } else {
                        it.moveToNext()
                    }
                    // getColumnIndex can return -1, which lint flags; the Range lint check is
                    // suppressed on this method.
                    val type = it.getString(it.getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE))
                    if (type == CALENDARS_ACCOUNT_TYPE) {
                        val id = it.getLong(it.getColumnIndex(CalendarContract.Calendars._ID))
                        saveAccountId(id)
                        return id
                    }
                }
            }
        }
        return -1L
    }

    /**
     * 获取保存的账号id
     */
    private fun getSavedAccountId() : Long {
        // Returns -1 as the "nothing saved" sentinel that getOrCreateAccountId tests with id < 0.
        return sPrefs.getLong(DIDI_CALENDAR_ACCOUNT_ID, -1L)
    }

    /**
     * 获取或创建账号id
     */
    fun getOrCreateAccountId(context: Context) : Long {
        // A saved id is returned without asking the provider; only when none is saved is a new
        // calendar inserted.
        var id: Long = getSavedAccountId()
        if (id < 0) {
            id = createCalendarAccount(context)
            // Any negative result from creation is normalized to -1, so callers only need to test
            // for a negative value.
            if (id < 0) {
                id = -1L
            }
        }
        return id
    }

    /**
     * 创建日历账号并返回
     */
    fun createCalendarAccount(context: Context) : Long {
        val t = TimeZone.getDefault()
        val values = ContentValues()
        values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME)
        values.put(CalendarContract.Calendars.VISIBLE, 1)
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLACK)
        values.put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER
        )
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        // The calendar's time zone is the device default at creation time.
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, t.id)
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_DISPLAY_NAME)
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)

        var calendarUri : Uri = calendarUri
        // The CALLER_IS_SYNCADAPTER flag plus account name and type query parameters make the
        // provider treat the insert as coming from that account's sync adapter, which is how a
        // local calendar can be created. The name parameter is CALENDAR_DISPLAY_NAME, which holds
        // the same value as CALENDARS_ACCOUNT_NAME.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(
                CalendarContract.CALLER_IS_SYNCADAPTER,
                "true"
            )
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_NAME,
                CALENDAR_DISPLAY_NAME
            )
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                CALENDARS_ACCOUNT_TYPE
            )
            .build()

        val result = context.contentResolver.insert(calendarUri, values)
        return if (result == null) {
            -1L
        } else {
            // parseId reads the trailing path segment of the returned uri as the new row id.
            // Caching it lets later calls skip creation.
            val id = ContentUris.parseId(result)
            saveAccountId(id)
            id
        }
    }

    // 保存id
    private fun saveAccountId(id: Long) {
        // apply writes to disk asynchronously; the in-memory value is visible at once to
        // getSavedAccountId.
        sPrefs.edit().putLong(DIDI_CALENDAR_ACCOUNT_ID, id).apply()
    }

    /**
     * 添加日历事件
     */
    fun addCalendarEvent(context: Context?, title: String, description: String, timeStart: Long, timeEnd: Long, minutes: Int) {
        try {
            // context不能为空，无法对SharePreferences进行初始化
            if (context == null) {
                TrackerProvider.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                    mapOf("result" to 3))
                return
            }
            // 开始时间、结束时间不能错误或空
            if (TextUtil.isEmpty(title) || timeStart <= 0 || timeEnd <= 0 || timeEnd < timeStart) {
                TrackerProvider.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                    mapOf("result" to 3))
                return
            }

            // 添加日历事件
            initSharedPreferences(context)
            insertEvent(context, title, description, timeStart, timeEnd, minutes)
        } catch (e: Exception) {
            TrackerProvider.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                mapOf(
                    "result" to 99,
                    "description" to e.localizedMessage
                ))
        }
    }

    /**
     * 插入日历事件及提醒
     */
    private fun insertEvent(context: Context, title: String, description: String, timeStart: Long, timeEnd: Long, minutes: Int) {
        // 日历账号初始化
        val calId: Long = getOrCreateAccountId(context)
        val result = JSONObject()
        if (calId < 0) {
            result.put("code", 4)
            TrackerProvider.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                mapOf("result" to 4))
            return
        }

        // 创建.加载calendar
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStart
        val startTime = calendar.time.time
        calendar.timeInMillis = timeEnd
        val endTime = calendar.time.time

        // 插入日历事件
        val values = ContentValues()
        values.put(CalendarContract.Events.TITLE, title)
        values.put(CalendarContract.Events.DESCRIPTION, description)
        values.put(CalendarContract.Events.CALENDAR_ID, calId)
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED)
        values.put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, true)
        values.put(CalendarContract.Events.DTSTART, startTime)
        values.put(CalendarContract.Events.DTEND, endTime)
        // The provider requires an event time zone on insert, so the device default is supplied.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        val newEvent = context.contentResolver?.insert(eventUri, values)

        // 添加事件结果
        if (newEvent == null || ContentUris.parseId(newEvent) <= 0) {
            BusinessLogger.getLogger().error(" CalendarUtils  addCalendarEvent fail")
            if (newEvent != null) {
                BusinessLogger.getLogger().error(" CalendarUtils newEvent id is " + ContentUris.parseId(newEvent))
            }
            result.put("code", 5)
            TrackerProvider.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                mapOf("result" to 5))
            return
        } else {
            // Result 0 is tracked as soon as the event exists and before the reminder is
            // attempted, so a failed reminder produces a 7 after the 0.
            result.put("code", 0)
            TrackerProvider.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                mapOf("result" to 0))

            // 添加提醒信息 - 默认包含一个
            val eventId = ContentUris.parseId(newEvent)
            val reminderValues = ContentValues()
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
            reminderValues.put(CalendarContract.Reminders.MINUTES, minutes)
            reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            val uri = context.contentResolver?.insert(reminderUri, reminderValues)
            // If this insert fails, the event stays in the calendar without a reminder.
            if (uri == null) {
                BusinessLogger.getLogger().error(" CalendarUtils  addCalendarEvent fail")
                TrackerProvider.getInstance()
                    .trackEvent("hh_add_calendar_event_result_v2_bt", mapOf("result" to 7))
            }
        }
    }
}
