/*
 * Derives seat count and seat limit from an optional ConfirmInfo, and seatLimit caps its result by
 * seatCount.
 */
package kk

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import kotlin.math.min

/**
 * 座位数计算工具
 *
 * 规则：
 * - 座位数 = seatInfo.seatCount；未返回或小于 1 则默认 4
 * - 座位限制 = min(seatInfo.limit, 座位数)；未返回或小于 1 则取座位数
 */
object SeatCount {
    @JvmStatic
    fun seatCount(info: ConfirmInfo?): Int {
        return info?.seatInfo?.seatCount?.takeIf { it >= 1 } ?: 4
    }

    @JvmStatic
    fun seatLimit(info: ConfirmInfo?): Int {
        val limit = info?.seatInfo?.limit
        val sc = seatCount(info)
        // For example, limit 6 with count 3 yields 3, and a limit of 0 or null yields 3.
        return limit?.takeIf { it >= 1 }?.let { min(it, sc) } ?: sc
    }
}
