/*
 * Mutable record for one route segment: its index range, length, traffic values and endpoints.
 * Congestion and trafficLevel start at zero.
 */
package d7;

import com.didi.map.outer.model.LatLng;

public class RouteSegment {
    public int startIndex;
    public int endIndex;
    public int length;
    public int congestion = 0;
    public int trafficLevel = 0;
    public LatLng startPoint;
    public LatLng endPoint;
}
