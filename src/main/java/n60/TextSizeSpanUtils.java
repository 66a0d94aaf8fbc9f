/*
 * Builds a SpannableString in which text marked with braces gets one absolute dip size, with the
 * braces removed. buildSizeSpan finds the first open brace in the original text and the last close
 * brace after open braces are removed, strips both kinds, then sets one span over the range
 * between them. The scan helpers return 0 or the last index when no brace is found.
 */
package n60;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.util.regex.Pattern;

public class TextSizeSpanUtils {
    /**
     * The sizes, in dip, that buildSizeSpan passes.
     */
    public static final int textSizeLarge = 36;
    public static final int textSizeNormal = 30;

    /**
     * Returns 0 when there is no digit, the same as for a digit at index 0.
     */
    public static int indexOfFirstDigit(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                return i;
            }
        }
        return 0;
    }

    public static int lastIndexOfCloseBrace(String text) {
        int length = text.length() - 1;
        for (int i = text.length() - 1; i > 0; i--) {
            if (text.charAt(i) == '}') {
                return i;
            }
        }
        return length;
    }

    public static boolean containsDigit(String text) {
        // find() is true as soon as one digit appears anywhere, so the lazy quantifier has no
        // effect.
        return Pattern.compile("[0-9]+?").matcher(text).find();
    }

    /**
     * Enlarges the part of the text enclosed in braces and removes the braces.
     */
    public static SpannableString buildSizeSpan(CharSequence text) {
        // Example "Pay {12} now": the open brace is at 4; without "{" the text is "Pay 12} now",
        // with "}" at 6; stripping it gives "Pay 12 now", and after the decrement the span runs
        // from 4 to 6 exclusive, covering "12".
        int openBraceIndex = indexOfOpenBrace(text.toString());
        String replace = text.toString().replace("{", "");
        // Keeps the start no later than the last index of the text without open braces, as when
        // "{" was the final character.
        if (openBraceIndex > replace.length() - 1) {
            openBraceIndex = replace.length() - 1;
        }
        int lastIndexOfCloseBrace = lastIndexOfCloseBrace(replace);
        SpannableString spannableString = new SpannableString(replace.replace("}", ""));
        // Removing the close brace leaves the enclosed text ending one index before it, hence the
        // decrement.
        if (lastIndexOfCloseBrace > 0) {
            lastIndexOfCloseBrace--;
        }
        // A digit anywhere in the text, not just inside the braces, selects the larger size.
        if (containsDigit(spannableString.toString())) {
            spannableString.setSpan(new AbsoluteSizeSpan(textSizeLarge, true), openBraceIndex, lastIndexOfCloseBrace + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan(textSizeNormal, true), openBraceIndex, lastIndexOfCloseBrace + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static int indexOfOpenBrace(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) == '{') {
                return i;
            }
        }
        return 0;
    }
}
