/*
 * Builds colored SpannableStrings by painting every regex match in a text, and strips a trailing
 * city character from a name. Each regex is compiled on every call and matched against the span
 * text. Every match gets its own ForegroundColorSpan in the same color.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtil {
    /**
     * The pattern is compiled as a regex, so characters such as "(" or "." are not matched literally.
     */
    public static SpannableString highlight(int color, String text, String regex) {
        // An empty text produces an empty span string, and find() then only succeeds for patterns
        // that can match nothing.
        SpannableString spannableString = new SpannableString(text);
        Matcher matcher = Pattern.compile(regex).matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            spannableString.setSpan(new ForegroundColorSpan(color), start, matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Patterns are applied one after another, and spans from different patterns may overlap. With
     * text "abcd" and patterns "ab" and "bc", "b" gets two spans of the same color and "abc" is
     * colored. Each pattern is compiled as a regex.
     */
    public static SpannableString highlightAll(int color, String text, String... regexes) {
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < regexes.length; i++) {
            Matcher matcher = Pattern.compile(regexes[i]).matcher(spannableString);
            while (matcher.find()) {
                spannableString.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    // 名称长度大于2且以城市后缀结尾时去掉该后缀
    public static String stripCitySuffix(Context context, CharSequence name) {
        // Stays "" when name is null or empty, so the result is never null.
        CharSequence return_name = "";
        if (!TextUtils.isEmpty(name)) {
            CharSequence shi = name.subSequence(name.length() - 1, name.length());
            // The length test needs more than two characters. A three-character name ending in the
            // city resource string loses its last character, while a two-character name is
            // returned whole.
            if (context.getResources().getString(R.string.poi_one_address_city).equals(shi) && name.length() > 2) {
                return_name = name.subSequence(0, name.length() - 1);
            } else {
                return_name = name;
            }
        }
        return return_name.toString();
    }
}
