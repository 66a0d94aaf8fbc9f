/*
 * Mutable holder for a computed route: its sections, point lists, timestamps, validity flag,
 * distance, type, name, segments and progress counters. All fields are public and there is no
 * behaviour.
 */
package d7;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteData {
    public static final int INVALID_INDEX = -1;

    public ArrayList<RouteSectionWithName> sections = new ArrayList<>();
    /**
     * Unlike most of the lists here, points and segments are not initialised and stay null until
     * assigned.
     */
    public ArrayList<LatLng> points;
    public ArrayList<LatLng> trafficPoints = new ArrayList<>();
    public ArrayList<LatLng> simplePoints = new ArrayList<>();
    public ArrayList<Long> timestamps = new ArrayList<>();
    public boolean valid = false;
    /**
     * Starts at -1, the same value as INVALID_INDEX.
     */
    public int lastIndex = -1;
    public LatLng startPoint = null;
    public int totalDistance = 0;
    public int routeType;
    public String name;
    public ArrayList<RouteSegment> segments;
    public int passedCount = 0;
}
