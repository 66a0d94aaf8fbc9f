package com.didiglobal.watermark.utils

import android.content.Context
import android.util.TypedValue

fun dpToPx(value: Float, context: Context): Int {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics
    )
    // Rounds half away from zero; a non-zero input never yields 0 px.
    val wrapped = if (px >= 0) (px + 0.5f) else (px - 0.5f)
    // At density 1, 0.3 dp gives 0.8 after the offset, truncating to 0, so 1 is returned.
    return if (wrapped.toInt() != 0) wrapped.toInt() else if (value == 0F) 0 else if (value > 0F) 1 else -1
}
