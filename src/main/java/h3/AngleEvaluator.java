/*
 * Interpolates an angle in degrees for Android property animation, always turning the shorter way
 * round the circle. The shared INSTANCE holds no state.
 */
package h3;

import android.animation.TypeEvaluator;

/**
 * 角度插值估值器：按最短路径插值角度（处理 360° 跳变）
 */
public class AngleEvaluator implements TypeEvaluator<Number> {

    public static final AngleEvaluator INSTANCE = new AngleEvaluator();

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float start = startValue.floatValue();
        float diff = endValue.floatValue() - start;
        // 选最短旋转路径
        if (diff > 180) diff -= 360;
        else if (diff < -180) diff += 360;
        // The result can be negative. For start 350 and end 10, diff is -340 and becomes 20, so
        // fraction 0.5 gives 360 % 360 = 0. For start 10 and end 350, diff becomes -20, so
        // fraction 1 gives -10.
        return (start + fraction * diff) % 360;
    }
}
