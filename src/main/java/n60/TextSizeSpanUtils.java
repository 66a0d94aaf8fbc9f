package n60;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import java.util.regex.Pattern;

public class TextSizeSpanUtils {
    /**
     * These match the literal sizes, in dip, that buildSizeSpan passes.
     */
    public static final int textSizeLarge = 36;
    public static final int textSizeNormal = 30;

    /**
     * Returns 0 rather than -1 when there is no digit.
     */
    public static int indexOfFirstDigit(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= '0' && charAt <= '9') {
                return i;
            }
        }
        return 0;
    }

    /**
     * Scans down to index 1 only; with no '}' it returns the last index.
     */
    public static int lastIndexOfCloseBrace(String str) {
        int length = str.length() - 1;
        for (int i = str.length() - 1; i > 0; i--) {
            if (str.charAt(i) == '}') {
                return i;
            }
        }
        return length;
    }

    public static boolean containsDigit(String str) {
        return Pattern.compile("[0-9]+?").matcher(str).find();
    }

    /**
     * Enlarges the part of the text enclosed in braces and removes the braces.
     */
    public static SpannableString buildSizeSpan(CharSequence charSequence) {
        // The close position is found after '{' is removed and then moved back one for the removed
        // '}'. For example, "ab{12}c" becomes "ab12c" with the span on "12".
        int openBraceIndex = indexOfOpenBrace(charSequence.toString());
        String replace = charSequence.toString().replace("{", "");
        if (openBraceIndex > replace.length() - 1) {
            openBraceIndex = replace.length() - 1;
        }
        int lastIndexOfCloseBrace = lastIndexOfCloseBrace(replace.toString());
        SpannableString spannableString = new SpannableString(replace.toString().replace("}", ""));
        if (lastIndexOfCloseBrace > 0) {
            lastIndexOfCloseBrace--;
        }
        spannableString = new SpannableString(spannableString);
        // A digit anywhere in the text, not just inside the braces, selects the larger size. Flag
        // 33 is SPAN_EXCLUSIVE_INCLUSIVE.
        if (containsDigit(spannableString.toString())) {
            spannableString.setSpan(new AbsoluteSizeSpan(36, true), openBraceIndex, lastIndexOfCloseBrace + 1, 33);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan(30, true), openBraceIndex, lastIndexOfCloseBrace + 1, 33);
        }
        return spannableString;
    }

    /**
     * Returns 0 when there is no '{'.
     */
    public static int indexOfOpenBrace(String k) {
        int length = k.length();
        for (int i = 0; i < length; i++) {
            if (k.charAt(i) == '{') {
                return i;
            }
        }
        return 0;
    }
}
