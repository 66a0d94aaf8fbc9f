/*
 * Decides whether a longitude/latitude pair counts as out of China, and offers helpers for
 * coordinate offsets and distances. isOutOfChina combines a rectangular bounds check with
 * ray-casting tests against two groups of (longitude, latitude) polygons, which the static block
 * fills once when the class loads. isLocationOutOfChina and isWrapperOutOfChina unwrap Android
 * locations into that check and treat null as not out. transformLat and transformLng are
 * standalone polynomial-plus-sine functions. delta and distance share one flat-earth approximation
 * built on a latitude-dependent radius.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EvilTransform {
    public static int mode;
    public static final double PI = 3.1415926535897932384626;
    public static final double SEMI_MAJOR_AXIS = 6378245.0;
    public static final double ECCENTRICITY_SQUARED = 0.00669342162296594323;

    /**
     * Each polygon is an ordered ring of (longitude, latitude) vertices; the last vertex joins
     * back to the first, so the closing point is not repeated.
     */
    public static List<Pair<Double, Double>> taiwanPolygon = new ArrayList<>();
    public static List<Pair<Double, Double>> kinmenPolygon = new ArrayList<>();
    /**
     * Both polygons sit in one list so a single ray-casting pass decides membership of either,
     * with their crossings counted together.
     */
    public static List<List<Pair<Double, Double>>> taiwanAndKinmenZones = new ArrayList<>();
    public static List<Pair<Double, Double>> farPolygon = new ArrayList<>();
    public static List<List<Pair<Double, Double>>> outerZones = new ArrayList<>();

    static {
        taiwanPolygon.add(new Pair<>(121.600456, 25.522615));
        taiwanPolygon.add(new Pair<>(122.424431, 24.866503));
        taiwanPolygon.add(new Pair<>(121.336784, 21.053744));
        taiwanPolygon.add(new Pair<>(119.425163, 23.684774));

        kinmenPolygon.add(new Pair<>(118.187034, 24.435898));
        kinmenPolygon.add(new Pair<>(118.436286, 24.547123));
        kinmenPolygon.add(new Pair<>(118.520744, 24.426520));
        kinmenPolygon.add(new Pair<>(118.254325, 24.362735));

        taiwanAndKinmenZones.add(taiwanPolygon);
        taiwanAndKinmenZones.add(kinmenPolygon);

        farPolygon.add(new Pair<>(140.522690, 45.644768));
        farPolygon.add(new Pair<>(149.179916, 45.644768));
        farPolygon.add(new Pair<>(144.785385, 35.817813));
        farPolygon.add(new Pair<>(130.634995, 29.343875));
        farPolygon.add(new Pair<>(127.470932, 32.768800));

        outerZones.add(farPolygon);
    }

    public static boolean isOutsideBounds(double lng, double lat) {
        // True when the point falls outside a fixed longitude/latitude rectangle; points exactly
        // on its edges count as inside.
        return (lng < 72.004 || lng > 137.8347) || (lat < 0.8293 || lat > 55.8271);
    }

    public static boolean isInTaiwanAndKinmen(double target_x, double target_y) {
        return isInPolygons(target_x, target_y, taiwanAndKinmenZones);
    }

    public static boolean isInOuterZones(double target_x, double target_y) {
        return isInPolygons(target_x, target_y, outerZones);
    }

    // Ray casting: counts distinct crossings of a vertical ray above the target with the polygon edges.
    public static boolean isInPolygons(double target_x, double target_y, List<List<Pair<Double, Double>>> polygons) {
        // Crossings are stored as points in a set, so a ray passing exactly through a vertex,
        // where two adjacent edges give the same intersection, counts once; the set spans every
        // polygon in the list.
        Set<Pair<Double, Double>> commonPoints = new HashSet<>();
        for (List<Pair<Double, Double>> polygon : polygons) {
            int size = polygon.size();
            for (int i = 0; i < size; ++i) {
                // Wraps the last vertex to index 0 to close the ring, e.g. with 4 vertices, i = 3
                // pairs vertex 3 with vertex 0.
                int calibrateIndex = (i == size - 1) ? 0 : i + 1;
                double point1_x = polygon.get(calibrateIndex).first;
                double point0_x = polygon.get(i).first;
                double point1_y = polygon.get(calibrateIndex).second;
                double point0_y = polygon.get(i).second;

                // Edges lying wholly at or below the target cannot be crossed by an upward ray.
                if (target_y >= point0_y && target_y >= point1_y) {
                    continue;
                }
                // The product is negative only when target_x lies outside the edge's x range, e.g.
                // an edge spanning x 1..3 and target 4 gives (1-4)*(4-3) = -3.
                if ((point0_x - target_x) * (target_x - point1_x) < 0) {
                    continue;
                }

                // Near-vertical edges are skipped, which also keeps the interpolation below from
                // dividing by an x difference close to zero.
                if (Math.abs(point0_x - point1_x) < 1.0000000116860974e-07) {
                    continue;
                }

                // Linear interpolation of the edge's y value at target_x.
                double intersection_y = (point1_y * (target_x - point0_x) + (point0_y * (point1_x - target_x))) / (point1_x - point0_x);
                if (!(intersection_y > target_y)) {
                    continue;
                }
                // Keeps only intersections that lie between the edge's two endpoint y values.
                if (!((point1_y - intersection_y) * (intersection_y - point0_y) >= 0)) {
                    continue;
                }
                commonPoints.add(new Pair<>(target_x, intersection_y));
            }
        }

        // An odd number of distinct crossings means inside; an empty polygon list gives zero
        // crossings and so false.
        return commonPoints.size() % 2 == 1;
    }

    public static boolean isOutOfChina(double lng, double lat) {
        // Out means outside the rectangle, or inside any listed polygon even when the point is
        // inside the rectangle.
        return isOutsideBounds(lng, lat) || isInTaiwanAndKinmen(lng, lat) || isInOuterZones(lng, lat);
    }

    public static boolean isLocationOutOfChina(Location location) {
        if (location == null) {
            return false;
        }
        return isOutOfChina(location.getLongitude(), location.getLatitude());
    }

    public static boolean isWrapperOutOfChina(OSLocationWrapper location) {
        if (location == null) {
            return false;
        }
        return isLocationOutOfChina(location.getLocation());
    }

    /**
     * Returns -100 + 2x + 3y + 0.2y² + 0.1xy + 0.2√|x| plus three sine groups, each scaled by 2/3;
     * at x = y = 0 every sine is 0 and the result is -100.
     */
    public static double transformLat(double x, double y) {
        double latNum = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        latNum += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        latNum += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        latNum += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return latNum;
    }

    /**
     * At x = y = 0 the result is 300; unlike transformLat, its last two sine groups depend on x
     * only.
     */
    public static double transformLng(double x, double y) {
        double lngNum = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        lngNum += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        lngNum += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        lngNum += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return lngNum;
    }

    /**
     * Turns the degree difference between two points into east and north offsets. The radius runs
     * linearly from 6378137 at fromLat 0 to 6356725 at fromLat 90, and the east scale shrinks by
     * cos(fromLat). Each offset is a radian difference times its scale.
     */
    public static double[] delta(double fromLng, double fromLat, double toLng, double toLat) {
        double lat = fromLat * PI / 180;

        double r = 6356725 + (90 - fromLat) * 21412 / 90;
        double deltaLng = r * Math.cos(lat);
        double deltaLat = r;

        double lng = toLng * PI / 180.0 - fromLng * PI / 180;
        lat = toLat * PI / 180.0 - lat;
        return new double[]{lng * deltaLng, lat * deltaLat};
    }
    /**
     * Uses the same approximation as delta and returns the length of its offset vector, e.g. from
     * (0, 0) to (0, 1) this is 6378137 · π/180, about 111319.
     */
    public static double distance(double fromLng, double fromLat, double toLng, double toLat) {
        double lat = fromLat * PI / 180;

        double r = 6356725 + (90 - fromLat) * 21412 / 90;
        double deltaLng = r * Math.cos(lat);
        double deltaLat = r;

        double lng = toLng * PI / 180.0 - fromLng * PI / 180;
        lat = toLat * PI / 180.0 - lat;
        return Math.sqrt((lng * deltaLng) * (lng * deltaLng) + (lat * deltaLat) * (lat * deltaLat));
    }

}
