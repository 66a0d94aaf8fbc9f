// Stand-in for the universal pay SDK's animation helper (the SDK is not part of this project): the
// verify panel slides up from below on entry and back down on exit; the mask fades out.
package com.kf.universal.base.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
    public static final long DURATION = 300;

    public static void startEnterAnimation(View view) {
        view.startAnimation(slide(1f, 0f));
    }

    public static void startExitAnimation(View view, Animation.AnimationListener listener) {
        Animation animation = slide(0f, 1f);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void hideView(View view) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /** Moves the view vertically between the given multiples of its own height. */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
