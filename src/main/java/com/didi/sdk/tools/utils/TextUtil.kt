package com.didi.sdk.tools.utils

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.peltelin.driver.R

object TextUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.length == 0

    /** Whether a and b hold the same characters (two nulls are equal). */
    @JvmStatic
    fun isEqual(a: CharSequence?, b: CharSequence?): Boolean = TextUtils.equals(a, b)

    /** Wraps each part of text enclosed in braces in a font tag of the given color and drops the braces. */
    @JvmStatic
    fun highlightHtml(text: String?, color: String): String? =
        text?.replace(Regex("\\{([^{}]*)\\}"), "<font color=\"$color\">$1</font>")

    /** Colors every occurrence of target in text. */
    @JvmStatic
    fun highlightSpannable(text: String, target: String, color: Int): Spannable {
        val spannable = SpannableString(text)
        if (target.isEmpty()) return spannable
        var start = text.indexOf(target)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(target, start + target.length)
        }
        return spannable
    }

    /** text with each part in braces in the app's highlight colour (braces dropped); null gives "". */
    @JvmStatic
    fun formatRichText(text: String?, context: Context): CharSequence {
        val color = String.format("#%06X", context.getColor(R.color.color_FB6C02) and 0xFFFFFF)
        return highlightHtml(text, color)?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) } ?: ""
    }
}
