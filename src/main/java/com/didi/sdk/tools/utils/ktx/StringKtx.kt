/*
 * Formatting and integer parsing that return null instead of throwing.
 */
package com.didi.sdk.tools.utils.ktx

import java.util.Locale

/**
 * 字符串格式化，失败时返回 null
 * @receiver 格式
 * @param params 参数
 *
 */
fun String?.formatOrNull(
    vararg params: Any?
): String? {
    return runCatching {
        // A null format becomes an empty pattern.
        String.format(Locale.getDefault(), this ?: "", *params)
    }.getOrNull()
}

fun String?.toIntOrNullSafe(): Int? {
    return runCatching {
        // Non-numeric or overflowing text gives null.
        this?.toInt()
    }.getOrNull()
}
