/*
 * Provides time helpers in a companion object: SimpleDateFormat pattern constants, formatting of
 * durations and instants, current-time readings and calendar comparisons. The format(pattern)
 * overload passes nowMicros() into format(ms, pattern). Both nowMicros and nowSeconds compare
 * System.currentTimeMillis() with TIME_THRESHOLD to decide whether to scale by MILLISECOND_SPEC.
 */
package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timing.TimeSource

/**
 * package_name:com.didi.sdk.tools.utils
 *
 * description: 时间
 */
class TimeUtils {

    companion object {

        const val MS = "mm分ss秒"
        const val MD = "MM月dd日"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"


        const val YYMD = "yyyy年MM月dd日"

        const val MD_HM = "MM月dd日 HH:mm"

        const val MD_HMS = "MM-dd HH:mm:ss"

        private const val MILLISECOND_SPEC = 1000

        const val MD_OR_HM = "MM/dd HH:mm"

        const val MDHM = "MM-dd HH:mm"

        private const val TIME_THRESHOLD = 100000000000.0

        const val YMD = "yyyy-MM-dd"

        const val HM = "HH:mm"

        @JvmStatic
        fun formatDuration(ms: Long): String {
            // Minutes are not wrapped into hours, e.g. 3,725,000 ms is 62 min 5 s and prints "62:05".
            val sec = ms / 1000 % 60
            val min = ms / 1000 / 60
            return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
        }

        @JvmStatic
        fun format(ms: Long, format: String?): String? {
            // A null or empty pattern yields an empty string. Otherwise a new SimpleDateFormat is
            // built on each call and uses the default time zone and locale.
            return if (TextUtil.isEmpty(format)) ""
            else SimpleDateFormat(format).format(Date(ms))
        }

        @JvmStatic
        fun format(format: String?): String? {
            return format(nowMicros(), format)
        }

        /**
         * 获取当前的毫秒数
         */
        @JvmStatic
        fun nowMicros(): Long {
            val currentTimeMillis = System.currentTimeMillis()
            // Readings below TIME_THRESHOLD (1e11) are multiplied by 1000, and readings at or
            // above it are returned unchanged, so 1,700,000,000,000 stays as is.
            return if (currentTimeMillis < TIME_THRESHOLD) currentTimeMillis * MILLISECOND_SPEC else currentTimeMillis
        }


        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val cal1: Calendar = Calendar.getInstance()
            // Both calendars use a fixed GMT+08:00 zone, so days split at midnight UTC+8 whatever
            // the device zone is. Times of 23:30 and 00:30 (UTC+8) on consecutive dates return
            // false.
            cal1.setTimeZone(TimeZone.getTimeZone("GMT+08:00"))
            //设置对比时间1
            cal1.setTimeInMillis(millisec1)
            val cal2: Calendar = Calendar.getInstance()
            cal2.setTimeZone(TimeZone.getTimeZone("GMT+08:00"))
            //设置对比时间2
            cal2.setTimeInMillis(millisec2)
            //超过一天拉倒
            return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))
        }


        @JvmStatic
        fun currentText(): String? {
            return TimeSource.current().toString()
        }


        /**
         * 获取当前的秒数
         */
        @JvmStatic
        fun nowSeconds(): Long {
            val currentTimeMillis = System.currentTimeMillis()
            // Readings above the threshold are divided by 1000 to give seconds, and readings at or
            // below it are returned as is.
            return if (currentTimeMillis > TIME_THRESHOLD) currentTimeMillis / MILLISECOND_SPEC else currentTimeMillis
        }

        /**
         * 按时间获取日/时/分
         */
        @JvmStatic
        fun dayHourMinute(time: Long): IntArray? {
            // Unlike isSameDay, this uses the device's default time zone. The result holds the day
            // of the month, the hour (0-23) and the minute, in that order.
            val data = IntArray(3)
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(time)
            data[0] = calendar.get(Calendar.DAY_OF_MONTH)
            data[1] = calendar.get(Calendar.HOUR_OF_DAY)
            data[2] = calendar.get(Calendar.MINUTE)
            return data
        }
    }


}
