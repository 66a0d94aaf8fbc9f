package com.didi.sdk.tools.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

object TextUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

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
}
