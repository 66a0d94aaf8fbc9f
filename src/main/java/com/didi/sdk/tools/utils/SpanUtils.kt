/*
 * Chainable SpannableString extensions that each attach one span over the range from startIndex to
 * endIndex. Each one returns the same receiver, so several styles can be stacked in one
 * expression. All spans use SPAN_INCLUSIVE_EXCLUSIVE. A nullable isEmpty helper forwards to
 * TextUtil.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import span.CenteredTextSizeSpan

/**
 * Because the receiver is nullable, callers can use this on a possibly null value without a safe
 * call.
 */
public fun CharSequence?.isEmpty(): Boolean = TextUtil.isEmpty(this)

public fun SpannableString.setColor(startIndex: Int,
                                    endIndex: Int,
                                    @ColorInt color: Int): SpannableString {
    val colorSpan = ForegroundColorSpan(color)
    // The end index is exclusive, so setColor(0, 1, c) on "¥12" colors only "¥". Indices outside
    // the text, or an end before the start, make setSpan throw IndexOutOfBoundsException.
    setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

public fun SpannableString.setBold(startIndex: Int,
                                   endIndex: Int): SpannableString {
    val boldSpan = StyleSpan(Typeface.BOLD)
    setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

public fun SpannableString.setRelativeSize(startIndex: Int,
                                           endIndex: Int,
                                           scale: Float): SpannableString {
    // The scale multiplies the surrounding text size, so 0.5 halves it and 2f doubles it.
    val sizeSpan = RelativeSizeSpan(scale)
    setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

public fun SpannableString.setAbsoluteSize(startIndex: Int,
                                           endIndex: Int,
                                           symbolFontSize: Int,
                                           isDp: Boolean = false): SpannableString {
    // When isDp is false, symbolFontSize is read as pixels. When it is true, the size is read as
    // dp.
    val sizeSpan = AbsoluteSizeSpan(symbolFontSize, isDp)
    setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Unlike setAbsoluteSize, this takes a float pixel size and has no dp option, and the size goes to
 * CenteredTextSizeSpan.
 */
public fun SpannableString.setCustomScale(startIndex: Int,
                                          endIndex: Int,
                                          symbolFontSizeInPx: Float): SpannableString {
    val customScaleSpan = CenteredTextSizeSpan(symbolFontSizeInPx)
    setSpan(customScaleSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
