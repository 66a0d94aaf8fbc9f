/*
 * Scales a number by 10^decimal and truncates toward zero: scaleToInt(3.14159, 2) gives 314.
 */
package q40;

public class NumberUtils {

    public static int scaleToInt(double number, int decimal) {
        return (int) (number * Math.pow(10, decimal));
    }

    /**
     * The float is widened to double before the multiply, so its rounding error carries through:
     * 0.29f at 2 decimals gives 28.
     */
    public static int scaleToInt(float number, int decimal) {
        return (int) (number * Math.pow(10, decimal));
    }

}
