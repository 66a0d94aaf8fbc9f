/*
 * Builds a new spinning animation: one full turn about the view's own center every 1500 ms,
 * repeating forever at constant speed.
 */
package v7;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class RotateAnimations {
    public static Animation createRotateAnimation() {
        LinearInterpolator lirLinearInterpolator = new LinearInterpolator();
        Animation ra = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        ra.setDuration(1500);
        ra.setRepeatCount(-1);
        ra.setRepeatCount(-1);
        ra.setInterpolator(lirLinearInterpolator);
        return ra;
    }
}
