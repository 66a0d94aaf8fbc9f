/*
 * Copies a Location with its copy constructor; on API level 25 and below, an exception during the
 * copy is logged with its message and null is returned.
 */
package com.didi.flp.v3

import android.location.Location
import android.os.Build
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

fun cloneLocation(location: Location?): Location? {
    return if (Build.VERSION.SDK_INT <= 25) {
        try {
            Location(location)
        } catch (ex: Exception) {
            LogHelper.log("cloneLocation fail:${ex.message}")
            null
        }
    } else {
        Location(location)
    }
}
