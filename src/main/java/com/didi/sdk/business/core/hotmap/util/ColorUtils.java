/*
 * Replaces the alpha channel of a color and keeps its red, green and blue, taking the new alpha as
 * a fraction; the string overload parses the color first.
 */
package com.didi.sdk.business.core.hotmap.util;

import android.graphics.Color;

/**
 * 颜色工具类
 *
 */
public final class ColorUtils {

    public static final int MAX_ALPHA = 255;

    /**
     * 给颜色设置一个新alpha值
     *
     * @param color    原始color
     * @param newAlpha 新alpha值(0~1.0)
     * @return 设置了新alpha值的color
     */
    public static int withAlpha(int color, float newAlpha) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // The fraction is scaled to 0..255, truncated and clamped: 0.5 gives 127, 1.5 gives 382,
        // which is clamped to 255, and -0.2 gives 0.
        int newA = (int) (newAlpha * MAX_ALPHA);

        if (newA < 0) {
            newA = 0;
        } else if (newA > MAX_ALPHA) {
            newA = MAX_ALPHA;
        }

        return Color.argb(newA, r, g, b);
    }

    public static int withAlpha(String strColor, float newAlpha) {
        int color = Color.parseColor(strColor);
        return withAlpha(color, newAlpha);
    }

}
