/*
 * Interpolates linearly between evenly spaced samples: with five values step is 0.25, and input
 * 0.6 gives position 2 and weight 0.4, so values[2] plus 0.4 of the gap to values[3]. Inputs at or
 * beyond 0 and 1 return 0 and 1, not the end samples.
 */
package r60;

import android.view.animation.Interpolator;

public abstract class ArrayInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public ArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1 / (float) (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1)
            return 1;
        if (input <= 0)
            return 0;
        // Capping at length minus two keeps position + 1 a valid index even if float rounding
        // lifts the product to the last index.
        final int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        final float quantized = position * step;
        final float diff = input - quantized;
        final float weight = diff / step;
        return values[position] + (values[position + 1] - values[position]) * weight;
    }
}
