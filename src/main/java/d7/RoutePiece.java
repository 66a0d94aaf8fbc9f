/*
 * Mutable holder for one piece of a route: its index, ratio, points, type, raw bytes, distance,
 * path, RouteDetail and label. The data field starts as null.
 */
package d7;

import navicore.RouteDetail;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class RoutePiece {
    public int index;
    public float ratio;
    public LatLng startPoint;
    public LatLng position;
    public int type;
    public byte[] data = null;
    public float distance;
    public List<LatLng> path;
    public RouteDetail routeInfo;
    public String label;
}
