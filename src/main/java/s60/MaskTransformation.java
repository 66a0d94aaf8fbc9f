/*
 * Masks displayed text with one fixed character. getTransformation wraps the source in
 * MaskedSequence, whose length follows the source and whose charAt always returns maskText's first
 * character.
 */
package s60;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformation extends PasswordTransformationMethod {
    public String maskText;

    public MaskTransformation(String maskText) {
        this.maskText = maskText;
    }

    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    public class MaskedSequence implements CharSequence {
        public CharSequence source;

        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        public char charAt(int index) {
            // Example: with maskText "*", the source "abc" reads as "***", whatever the index.
            return maskText.charAt(0);
        }

        public int length() {
            return source.length();
        }

        public CharSequence subSequence(int start, int end) {
            // Slices stay masked because the source slice is wrapped in a new MaskedSequence.
            return new MaskedSequence(source.subSequence(start, end));
        }
    }
}
