/*
 * Immutable holder for one animation's settings: the constructor copies each of its ten arguments
 * into the public final field of the same name. No value is checked or derived, and the values
 * array is stored by reference, so later writes to that array show through every holder sharing
 * it.
 */
package r60;

import android.view.animation.Interpolator;

public class AnimParams {

    public final Interpolator interpolator;
    public final Interpolator secondInterpolator;
    public final float duration;
    public final int[] values;
    public final float startValue;
    public final float endValue;
    public final int startDelay;
    public final int interval;
    public final int repeatCount;

    public final int repeatMode;

    public AnimParams(Interpolator interpolator, Interpolator secondInterpolator, float duration, int[] values,
                      float startValue, float endValue, int startDelay, int interval, int repeatCount, int repeatMode) {
        this.interpolator = interpolator;
        this.secondInterpolator = secondInterpolator;
        this.duration = duration;
        this.values = values;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startDelay = startDelay;
        this.interval = interval;
        this.repeatCount = repeatCount;
        this.repeatMode = repeatMode;
    }
}
