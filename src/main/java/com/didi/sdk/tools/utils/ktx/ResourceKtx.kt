/*
 * Shorthands over the global appContext and appResource, so initAppContext must run before any
 * getter here; ids at or below zero yield empty or zero for strings and colors, and color strings
 * fall back to a default instead of throwing.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.didi.sdk.tools.utils.ScreenUtils

fun Int.stringWithArgs(vararg params: Any?): String {
    // Params fill the resource's format placeholders, e.g. "%1$d km" with 3 gives "3 km".
    return if (this <= 0) "" else appResource.getString(this, *params)
}

val Int.color: Int
    get() = if (this <= 0) 0 else ContextCompat.getColor(appContext, this)

val Int.dimensionPixelSize: Int
    get() = appResource.getDimensionPixelSize(this)

/**
 * ContextCompat may return null here.
 */
val Int.drawable: Drawable?
    get() = ContextCompat.getDrawable(appContext, this)

val Int.string: String
    get() = if (this <= 0) "" else appContext.getString(this)

/**
 * dp -> px
 */
val Number.px: Int
    get() = this.pxFloat.toInt()

/**
 * dp -> px
 */
val Number.pxFloat: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * default is a color resource id resolved through Int.color, whereas parseColorOrDefault takes a
 * ready color int.
 */
@ColorInt
fun String?.parseColor(
    @ColorRes default: Int = android.R.color.transparent
): Int {
    this ?: return default.color
    // Color.parseColor accepts #RRGGBB, #AARRGGBB and some color names; anything else throws and
    // the default is used.
    return runCatching { Color.parseColor(this) }.getOrDefault(default.color)
}

/**
 * parse color
 * @receiver 颜色字符串
 * @param default 定义默认颜色值，默认为透明
 * @return 颜色值
 */
@ColorInt
fun String?.parseColorOrDefault(
    @ColorInt default: Int = 0
): Int {
    this ?: return default
    // With the default of 0, an unparseable string gives fully transparent black.
    return runCatching { Color.parseColor(this) }.getOrDefault(default)
}

/**
 * parse color，解析失败时为透明
 */
val String?.color: Int
    get() = parseColorOrDefault(0)

/**
 * 获取状态栏高度
 */
val statusBarHeight: Int
    get() = ScreenUtils.getStatusBarHeight()

/**
 * 屏幕高度
 */
val screenHeight: Int
    get() = ScreenUtils.getScreenHeight()

/**
 * 屏幕宽度
 */
val screenWidth: Int
    get() = ScreenUtils.getScreenWidth()
