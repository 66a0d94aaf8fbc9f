package com.peltelin.driver.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * Thin wrappers over context.getResources(). An unknown resource id throws
 * Resources.NotFoundException, and a null context throws NullPointerException.
 */
public class ResourcesUtil {

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();

    }

    /**
     * Returns the scaled value as an unrounded float. For example, 0.2dp at density 2 gives 0.4.
     */
    public static float getDimension(Context context, int d) {
        return context.getResources().getDimension(d);

    }

    /**
     * The two ints fill the string resource's format specifiers the same way String.format does.
     */
    public static String getStringWithArgs(Context context, int d, int arg1, int arg2) {
        return context.getResources().getString(d, arg1, arg2);

    }

    /**
     * Rounds to whole pixels and forces a nonzero size to at least 1. For example, 0.2dp at
     * density 2 becomes 1, not 0.
     */
    public static int getDimensionPixelSizeValue(Context context, int d) {
        return context.getResources().getDimensionPixelSize(d);

    }

    /**
     * Resolved without a theme, as are getDrawable and getColor below.
     */
    public static ColorStateList getColorStateList(Context context, int d) {
        return context.getResources().getColorStateList(d);

    }

    public static String getString(Context context, int d) {
        return context.getResources().getString(d);

    }

    public static String getStringWithStringArg(Context context, int d, String stringArg2) {
        return context.getResources().getString(d, stringArg2);

    }

    public static Drawable getDrawable(Context context, int d) {
        return context.getResources().getDrawable(d);

    }

    public static Configuration getConfiguration(Context context) {
        return context.getResources().getConfiguration();

    }

    public static String[] getStringArray(Context context, int stringArrayResId) {
        return context.getResources().getStringArray(stringArrayResId);
    }

    public static int getColor(Context context, int d) {
        return context.getResources().getColor(d);

    }

    /**
     * The caller owns the returned parser and should close() it when done.
     */
    public static XmlResourceParser getXml2(Context context, int stringArrayResId) {
        return context.getResources().getXml(stringArrayResId);
    }

    public static int getDimensionPixelSize(Context context, int d) {
        return context.getResources().getDimensionPixelSize(d);

    }

    public static int[] getIntArray(Context context, int intArrayResId) {
        return context.getResources().getIntArray(intArrayResId);
    }

    public static int getInteger2(Context context, int d) {
        return context.getResources().getInteger(d);

    }
}
