/*
 * Tests whether a longitude/latitude point lies inside a fixed set of polygons, and uses that to
 * decide whether a request's current address is in the covered area. The polygons are built once
 * in a static block as lists of (longitude, latitude) pairs. isInGlobalArea, isInArea and
 * isInRegion all end in isPointInPolygons over that list.
 */
package zd0;

import android.util.Pair;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.CommonParam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RegionChecker {
    /**
     * Pairs are (longitude, latitude); each polygon closes itself, with the last vertex joining
     * back to the first.
     */
    public static List<Pair<Double, Double>> firstPolygon;
    public static List<List<Pair<Double, Double>>> polygons;

    static {
        firstPolygon = new ArrayList<>();
        firstPolygon.add(new Pair<>(140.522690d, 45.644768d));
        firstPolygon.add(new Pair<>(149.179916d, 45.644768d));
        firstPolygon.add(new Pair<>(144.785385d, 35.817813d));
        firstPolygon.add(new Pair<>(130.634995d, 29.343875d));
        firstPolygon.add(new Pair<>(127.470932d, 32.768800d));
        polygons = new ArrayList<>();
        polygons.add(firstPolygon);
    }

    // Ray casting: counts distinct crossings of the polygon edges above the point
    public static boolean isPointInPolygons(double currentLng, double currentLat, List<List<Pair<Double, Double>>> poylgons) {
        // Crossing points go into a set, so edges that meet the vertical line at the same point,
        // as at a shared vertex, count once; crossings from all polygons share this one set.
        Set<Pair<Double, Double>> resultSet = new HashSet<>();
        Iterator<List<Pair<Double, Double>>> it = poylgons.iterator();
        while (it.hasNext()) {
            List<Pair<Double, Double>> polygon = it.next();
            int polygonPointCount = polygon.size();
            int index = 0;
            while (index < polygonPointCount) {
                double polyLng;
                double polyLat;
                int unwrappedNextIndex = index + 1;
                // The last vertex wraps to index 0 to close the polygon.
                int nextIndex = index == polygonPointCount - 1 ? 0 : unwrappedNextIndex;
                double nextPolyLng = polygon.get(nextIndex).first.doubleValue();
                double thisPolyLng = polygon.get(index).first.doubleValue();
                double nextPolyLat = polygon.get(nextIndex).second.doubleValue();
                double thisPolyLat = polygon.get(index).second.doubleValue();
                // The edge lies wholly at or below the point's latitude, so it cannot cross the
                // line running north from the point.
                if (currentLat >= thisPolyLat && currentLat >= nextPolyLat) {
                    polyLng = currentLng;
                    polyLat = currentLat;
                } else if ((nextPolyLng - currentLng) * (currentLng - thisPolyLng) < 0) {
                    polyLng = currentLng;
                    polyLat = currentLat;
                } else if (Math.abs(nextPolyLng - thisPolyLng) < 1.0000000116860974E-7d) {
                    polyLng = currentLng;
                    polyLat = currentLat;
                } else {
                    // Interpolates the edge's latitude at currentLng. Example: the edge
                    // (140.522690, 45.644768) to (149.179916, 45.644768) with the point (145, 40)
                    // gives temLat 45.644768, which is above 40 and within the edge's latitudes,
                    // so (145, 45.644768) is added.
                    double temLat = (((nextPolyLng - currentLng) * thisPolyLat) + ((currentLng - thisPolyLng) * nextPolyLat)) / (nextPolyLng - thisPolyLng);
                    if (temLat <= currentLat) {
                        polyLng = currentLng;
                        polyLat = currentLat;
                    } else if ((nextPolyLat - temLat) * (temLat - thisPolyLat) >= 0) {
                        polyLng = currentLng;
                        polyLat = currentLat;
                        resultSet.add(new Pair<>(Double.valueOf(polyLng), Double.valueOf(temLat)));
                    } else {
                        polyLng = currentLng;
                        polyLat = currentLat;
                    }
                }
                index = unwrappedNextIndex;
                // These reassign the same values, so the point does not change from edge to edge.
                currentLng = polyLng;
                currentLat = polyLat;
            }
        }
        // An odd number of crossings means inside; an empty polygon list gives zero crossings and
        // false.
        if (resultSet.size() % 2 == 1) {
            return true;
        }
        return false;
    }

    public static boolean isInGlobalArea(AddressParam addressParam) {
        if (addressParam == null) {
            return false;
        }
        // A global request counts as inside without a coordinate check; a missing current address
        // gives false.
        if (addressParam.isGlobalRequest) {
            return true;
        }
        if (addressParam.currentAddress != null) {
            return isInArea(addressParam.currentAddress.lng, addressParam.currentAddress.lat);
        }
        return false;
    }

    public static boolean isInGlobalArea(CommonParam param) {
        if (param == null) {
            return false;
        }
        if (param.isGlobalRequest) {
            return true;
        }
        if (param.currentAddress != null) {
            return isInArea(param.currentAddress.lng, param.currentAddress.lat);
        }
        return false;
    }

    public static boolean isInArea(double lng, double lat) {
        return isInRegion(lng, lat);
    }

    public static boolean isInRegion(double currentLng, double currentLat) {
        return isPointInPolygons(currentLng, currentLat, polygons);
    }
}
