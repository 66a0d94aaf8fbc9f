/*
 * Plane geometry over LatLng with longitude as x and latitude as y, in raw degrees and with no
 * spherical correction. isPointNearSegment chains pointToSegmentDistance, then projectOntoLine,
 * which relies on the slope/intercept pair from lineSlopeIntercept, and then isCollinearBetween.
 * In those pairs NaN marks a vertical line, and perpendicularThrough follows the same convention.
 * Most comparisons use a 1e-6 tolerance. The angle helpers normalize degrees into [0, 360) or
 * [-180, 180].
 */
package h4;

import static java.lang.Double.isNaN;
import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;

import android.graphics.PointF;

import com.didi.map.outer.model.LatLng;

/***
 * this class is provided for double float number to calculate in Geometry
 */
public class LatLngGeometry {


    public static boolean isPointNearSegment(LatLng point, double eps, LatLng line_p1, LatLng line_p2) {
        double segmentDistance = pointToSegmentDistance(point, line_p1, line_p2);
        double disFromVertical = segmentDistance - eps;
        // A point within eps of the segment can still fail the next check when its perpendicular
        // foot falls outside the segment, for example when it is near only an endpoint's
        // extension.
        if (disFromVertical > 0.000001) {
            return false;
        }
        LatLng crossingPoint = projectOntoLine(point, line_p1, line_p2);
        return isCollinearBetween(crossingPoint, line_p1, line_p2);
    }

    public static LatLng offsetLatLng(LatLng point, LatLng reference, int offsetLength) {
        // Moves the point offsetLength degrees away from the reference on each axis, and in the
        // positive direction on ties. Example: point (lat 10, lng 10) with reference (lat 12, lng
        // 8) and offset 1 gives (lat 9, lng 11).
        double x = reference.longitude > point.longitude ? point.longitude - offsetLength : point.longitude + offsetLength;
        double y = reference.latitude > point.latitude ? point.latitude - offsetLength : point.latitude + offsetLength;
        return new LatLng(y, x);
    }

    /********************************************************************************
     *
     * geometry utils
     */

    public static double distance(LatLng a, LatLng b) {
        double c = a.longitude - b.longitude;
        double d = a.latitude - b.latitude;
        return sqrt(c * c + d * d);
    }

    public static double pointToSegmentDistance(LatLng point, LatLng line_p1, LatLng line_p2) {
        double a, b, c, a2, b2, c2, s, h;
        a = distance(point, line_p1);
        b = distance(point, line_p2);
        c = distance(line_p1, line_p2);
        // An exact sum means the point lies on the segment. Near-collinear cases fall through to
        // Heron's formula, which then gives a height near 0.
        if (a + b == c) {
            return 0;
        } else if (c <= 0.000001) {
            return a;
        } else {
            b2 = b * b;
            a2 = a * a;
            c2 = c * c;
            // When b² ≥ a² + c², the angle at p1 is right or obtuse, so p1 is the nearest point of
            // the segment. The next test mirrors this for p2.
            if (b2 >= (a2 + c2)) {
                return a;
            }
            if (a2 >= (b2 + c2)) {
                return b;
            }
            // Heron's formula: triangle height over the segment
            s = (a + b + c) / 2.0;
            // Height is 2 * area / c. Example: point (lng 1, lat 1) with segment (0,0)-(2,0) gives
            // a = b = 1.414 and c = 2, so s = 2.414, the product is 1, and h = 1 * 2 / 2 = 1.
            h = sqrt((s - a) * s * (s - b) * (s - c)) * 2.0 / c;
            return h;
        }
    }

    /**
     * Returns {k, b} for latitude = k * longitude + b. Example: (lng 0, lat 1) and (lng 2, lat 5)
     * give k = 2 and b = (2*1 - 0*5) / 2 = 1.
     */
    public static double[] lineSlopeIntercept(LatLng p1, LatLng p2) {
        double k;
        double b;
        if (abs(p1.longitude - p2.longitude) < 0.000001) {
            k = Double.NaN;
            b = Double.NaN;
        } else if (abs(p1.latitude - p2.latitude) < 0.000001) {
            k = 0;
            b = p1.latitude;
        } else {
            b =(p2.longitude * p1.latitude - p1.longitude * p2.latitude) / (p2.longitude - p1.longitude);
            k = (p2.latitude - p1.latitude) / ( p2.longitude - p1.longitude);
        }
        return new double[]{k, b};
    }

    public static boolean isCollinearBetween(LatLng point, LatLng p1, LatLng p2) {
        double x = distance(point, p1);
        double y = distance(point, p2);
        double z = distance(p1, p2);
        // Follows from the triangle inequality: the distances sum to the segment length only when
        // the point lies between the endpoints.
        return x + y - z < 0.000001;
    }

    public static LatLng projectOntoLine(LatLng point, LatLng p1, LatLng p2) {
        double x;
        double y;
        double[] k_b = lineSlopeIntercept(p1, p2);
        if (isNaN(k_b[0])) {
            x = p1.longitude;
            y = point.latitude;
        } else if (k_b[0] == 0) {
            x = point.longitude;
            y = p1.latitude;
        } else {
            // Foot of the perpendicular, written through p1 without using the intercept. Example:
            // line y = 2x + 1 through (0,1) and point (0,0) gives x = (0 + (0-1)*2 + 0) / 5 = -0.4
            // and y = 0.2.
            x = (((k_b[0] * k_b[0]) * (p1.longitude) + (point.latitude - (p1.latitude)) * k_b[0] + (point.longitude)) /
                        (k_b[0] * k_b[0] + 1));
            y = ((x - (p1.longitude)) * k_b[0] + p1.latitude);
        }
        return new LatLng(y, x);
    }

    public static double[] perpendicularThrough(LatLng point, LatLng p1, LatLng p2) {
        double[] k_b = lineSlopeIntercept(p1, p2);
        double k;
        double b;
        if (isNaN(k_b[0])) {
            k = 0;
            b = point.latitude;
        } else if (k_b[0] == 0) {
            k = Double.NaN;
            b = Double.NaN;
        } else {
            // Example: k = 2 through point (lng 2, lat 1) gives slope -0.5 and intercept 1 + 2/2 =
            // 2, and -0.5 * 2 + 2 = 1 recovers the point.
            k = -1 / k_b[0];
            b = point.latitude + 1 / k_b[0] * point.longitude;
        }
        return new double[]{k, b};
    }

    public static PointF lineIntersection(PointF p1, PointF p2, PointF p3, PointF p4) {
        float x, y;
        PointF interSection;
        // Works in float and returns null whenever either line is vertical.
        if (p2.x == p1.x || p4.x == p3.x) {
            // invalid
            interSection = null;
        } else {
            // k = (y2 - y1) / (x2 - x1)
            float k1 = (p2.y - p1.y) / (p2.x - p1.x);
            // b = (y1 * x2 - y2 * x1) / (x2 - x1)
            float b1 = (p1.y * p2.x - p2.y * p1.x) / (p2.x - p1.x);
            float k2 = (p4.y - p3.y) / (p4.x - p3.x);
            float b2 = (p3.y * p4.x - p4.y * p3.x) / (p4.x - p3.x);
            if (k1 == k2) {
                // parallel or matching
                interSection = null;
            } else {
                // Solves k1*x + b1 = k2*x + b2. The equal-slope check above excludes a zero
                // divisor.
                x = (b2 - b1) / (k1 - k2);
                y = k2 * x + b2;
                interSection = new PointF(x, y);
            }
        }
        return interSection;
    }

    public static double signedAngleDiff(double a, double b) {
        // Example: a = 350 and b = 10 give 10 - 350 = -340, which wraps to 20.
        return normalizeDegrees180(normalize360(b) - normalize360(a));    // b-a, [-180, 180]
    }

    public static double normalize360(double value) {
        // Java's % keeps the sign of the dividend, so -30 stays -30 here and becomes 330 below.
        value %= 360d;
        if (value < 0d) {
            value += 360d;
        }
        return value;
    }

    public static double normalizeDegrees180(double value) {
        double result = value % 360d;
        if (result > 180d)
            result -= 360d;
        else if (result < -180d)
            result += 360d;
        return result;
    }

    public static float angleDifference(float a, float c) {
        // Unsigned smallest gap in [0, 180] for inputs no more than 360 apart. Example: 350 and 10
        // give |340 - 180| = 160, and 180 - 160 = 20.
        return 180f - abs(abs(a - c) - 180f);
    }

    /**
     *	calculate bearing between two points
     * @param lat1 latitude p1
     * @param lng1 longtitude p1
     * @param lat2 latitude p2
     * @param lng2 longtitude p2
     * @return bearing
     */
    public static double bearing(double lat1, double lng1, double lat2, double lng2) {
        // Flat bearing where 0 points to increasing latitude and 90 to increasing longitude. For
        // example, dLat 0 with positive dLng gives atan2(y, 0) = 90.
        double y = lng2 - lng1;
        double x = lat2 - lat1;
        return normalize360(toDegrees(atan2(y, x)));
    }
}
