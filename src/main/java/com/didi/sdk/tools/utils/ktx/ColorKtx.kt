/*
 * Converts packed ARGB color ints, or color resource ids resolved through a Context, into
 * #AARRGGBB strings, giving an empty string when anything throws.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * 将Color转为Hex字符串，如“#FFEEFF00”
 */
fun Int.colorToHex(): String {
    return runCatching {
        // Each channel prints as two hex digits in alpha, red, green, blue order, so 0xFFEEFF00
        // gives #FFEEFF00.
        String.format(
            "#%02X%02X%02X%02X",
            Color.alpha(this),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        ).uppercase(Locale.getDefault())
    }.getOrDefault("")
}

/**
 * 将资源色值转为Hex字符串，如“#FFEEFF00”
 *
 * @receiver 色值资源
 * @param context 上下文
 */
fun Int.colorResToHex(context: Context): String {
    return runCatching {
        // An unknown resource id throws inside getColor and ends up as "".
        ContextCompat.getColor(context, this).colorToHex()
    }.getOrDefault("")
}
