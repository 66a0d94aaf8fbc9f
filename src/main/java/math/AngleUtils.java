/*
 * Wraps any float angle into [0, 360).
 */
package math;

public class AngleUtils {

    /**
     * 将所有角度都转换到[0,360)的区间
     */
    public static float normalizeAngle(float angle) {
        float newAngle = angle % 360;
        // Java's % keeps the dividend's sign, so -30 % 360 is -30, and adding 360 gives 330.
        if (newAngle < 0) {
            newAngle += 360;
        }
        return newAngle;
    }
}
