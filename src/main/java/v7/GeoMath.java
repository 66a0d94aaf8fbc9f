/*
 * Stateless spherical-geometry helpers built on the haversine, hav(x) = sin²(x/2), plus the
 * Mercator projection and its inverse and value wrapping and clamping; the trigonometric inputs
 * are radians.
 */
package v7;

public class GeoMath {
    public static final double EARTH_RADIUS = 6371009.0;

    public static double halfSinSquared(double x) {
        double sin = Math.sin(x * 0.5);
        return sin * sin;
    }

    public static boolean isNearlyEqual(double a, double b) {
        return Math.abs(a - b) < 1.0E-6d;
    }

    public static double mercatorY(double lat) {
        // Gives the Mercator y for a latitude in radians, ln(tan(π/4 + lat/2)); gudermannian below
        // is its inverse.
        return Math.log(Math.tan(0.7853981633974483d + (lat * 0.5d)));
    }

    public static double chordFromHav(double x) {
        // Returns sin θ for the angle θ whose haversine is x, because sin θ = 2·sin(θ/2)·cos(θ/2)
        // and hav θ = sin²(θ/2).
        return Math.sqrt(x * (1.0d - x)) * 2.0d;
    }

    // Haversine of the angular distance between two points, given both latitudes and the longitude difference.
    public static double havDistance(double lat1, double lat2, double dLng) {
        return halfSinSquared(lat1 - lat2) + (halfSinSquared(dLng) * Math.cos(lat1) * Math.cos(lat2));
    }

    public static double halfArcSine(double x) {
        double x2 = x * x;
        // Equals 0.5·(1 − √(1−x²)), the haversine of asin(x), rearranged so it avoids cancellation
        // when x is small.
        return 0.5d * (x2 / (1.0d + Math.sqrt(1.0d - x2)));
    }

    public static double angleFromHav(double x) {
        return Math.asin(Math.sqrt(x)) * 2.0d;
    }

    public static double positiveModulo(double value, double modulus) {
        // The result lies in [0, modulus) for a positive modulus: -30 mod 360 gives (−30 + 360) %
        // 360 = 330.
        return ((value % modulus) + modulus) % modulus;
    }

    public static double wrapToRange(double value, double min, double max) {
        double range = max - min;
        if (value >= min && value < max) {
            return value;
        }
        // Example: 190 wrapped into [-180, 180) becomes positiveModulo(370, 360) − 180 = −170.
        return positiveModulo(value - min, range) + min;
    }

    public static double gudermannian(double i) {
        return (Math.atan(Math.exp(i)) * 2.0d) - 1.5707963267948966d;
    }

    public static double clamp(double value, double min, double max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    // Sine of the sum of two angles, both given as haversines.
    public static double sinSumFromHav(double haversin1, double haversin2) {
        double sqrt1 = Math.sqrt((1.0d - haversin1) * haversin1);
        double sqrt2 = Math.sqrt(haversin2 * (1.0d - haversin2));
        // With sin a = 2·√(h1(1−h1)) and cos a = 1 − 2h1, this expands sin a·cos b + cos a·sin b.
        return ((sqrt1 + sqrt2) - ((sqrt1 * haversin2) + (sqrt2 * haversin1)) * 2.0d) * 2.0d;
    }
}
