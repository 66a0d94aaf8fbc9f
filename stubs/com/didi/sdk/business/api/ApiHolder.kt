// Stand-in for the host's API holder (the host program is not part of this project): the date and
// time pattern the host shows times in, the device locale's month-day-hour-minute pattern.
package com.didi.sdk.business.api

import android.text.format.DateFormat
import java.util.Locale

class ApiHolder private constructor() {
    fun timeFormat(): String = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMddHHmm")

    companion object {
        private val holder = ApiHolder()

        @JvmStatic
        fun get(): ApiHolder = holder
    }
}
