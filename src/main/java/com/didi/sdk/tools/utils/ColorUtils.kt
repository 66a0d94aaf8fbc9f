/*
 * Builds ARGB color ints by replacing a color's alpha byte with a clamped alpha value. One
 * overload takes alpha as a fraction from 0 to 1, the other as 0 to 255. The Int extensions
 * forward to these overloads, but they are members of the class, so they need a ColorUtils
 * instance in scope.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

/**
 * <pre>
 * 颜色相关的工具类
 * </pre>
 */
class ColorUtils {
    companion object {
        /**
         * 获取一个带透明度的颜色，方法1：传入0-1之间的值
         * @param color 原色值
         * @param alpha 透明度值
         * @return color+alpha后的颜色值
         */
        @JvmStatic fun get(@ColorInt color: Int, @FloatRange(from = 0.toDouble(), to = 1.toDouble()) alpha: Float): Int {
            // The fraction is scaled and truncated: 0.5 gives 127, so 0xFF3366 becomes 0x7FFF3366.
            // Masking with 0xffffff drops the original alpha, which lets the addition act like a
            // bitwise OR.
            return (Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24) + (color and 0xffffff)
        }

        /**
         * 获取一个带透明度的颜色，方法2：传入0-255之间的值
         * @param color 原色值
         * @param alpha 透明度值
         * @return color+alpha后的颜色值
         */
        @JvmStatic fun get(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int {
            // Out-of-range input is clamped rather than rejected, so 300 becomes 255 and -5
            // becomes 0.
            return (Math.min(255, Math.max(0, alpha)) shl 24) + (color and 0xffffff)
        }
    }

    fun Int.withAlphaInt(@IntRange(from = 0, to = 255) alpha: Int): Int {
        return get(this, alpha)
    }

    fun Int.withAlphaFloat(@FloatRange(from = 0.toDouble(), to = 1.toDouble()) alpha: Float): Int {
        return get(this, alpha)
    }
}
