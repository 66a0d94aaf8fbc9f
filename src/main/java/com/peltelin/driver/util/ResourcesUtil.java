/*
 * Static helpers that each read one value from the Resources of the given Context in a single call
 * and return it unchanged, with no caching or shared state, so each call is resolved against that
 * context's current configuration. An id that does not exist makes the underlying Resources call
 * throw Resources.NotFoundException rather than return a default.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public class ResourcesUtil {

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();

    }

    /**
     * Returns the dimension scaled to pixels as an unrounded float, e.g. 10.5dp at density 1.5
     * gives 15.75, whereas the pixel-size helpers below round it to the int 16.
     */
    public static float getDimension(Context context, int id) {
        return context.getResources().getDimension(id);

    }

    /**
     * The two ints are passed as format arguments, so the string resource must hold two matching
     * placeholders or formatting fails.
     */
    public static String getStringWithArgs(Context context, int id, int arg1, int arg2) {
        return context.getResources().getString(id, arg1, arg2);

    }

    public static int getDimensionPixelSizeValue(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);

    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getResources().getColorStateList(id);

    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);

    }

    public static String getStringWithStringArg(Context context, int id, String formatArg) {
        return context.getResources().getString(id, formatArg);

    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id);

    }

    public static Configuration getConfiguration(Context context) {
        return context.getResources().getConfiguration();

    }

    public static String[] getStringArray(Context context, int stringArrayResId) {
        return context.getResources().getStringArray(stringArrayResId);
    }

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);

    }

    /**
     * The returned parser holds an open resource and should be closed by the caller once parsing
     * ends.
     */
    public static XmlResourceParser getXml2(Context context, int xmlResId) {
        return context.getResources().getXml(xmlResId);
    }

    public static int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);

    }

    public static int[] getIntArray(Context context, int intArrayResId) {
        return context.getResources().getIntArray(intArrayResId);
    }

    public static int getInteger2(Context context, int id) {
        return context.getResources().getInteger(id);

    }
}
