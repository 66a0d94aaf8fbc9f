/*
 * Declares a single no-argument callback, onReport, for location report events.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

/**
 * 定位上报回调
 */
interface IReportListener {
    fun onReport()
}
