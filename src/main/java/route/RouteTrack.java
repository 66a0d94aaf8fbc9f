/*
 * Mutable holder for a route track: points, start and end times, bounds and an index array. All
 * fields are public and are also reached through plain getters and setters. Setters store the
 * given array references, so callers share those arrays with this object. Fields start as null or
 * 0.
 */
package route;

import com.didi.map.outer.model.LatLng;

public class RouteTrack {
    public LatLng[] points = null;
    public long startTime = 0;
    public long endTime = 0;
    public LatLng[] bounds = null;
    public int[] indices = null;

    public void setBounds(LatLng[] bounds) {
        this.bounds = bounds;
    }

    public LatLng[] getPoints() {
        return points;
    }

    public int[] getIndices() {
        return indices;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setIndices(int[] indices) {
        this.indices = indices;
    }

    public void setPoints(LatLng[] mPoints) {
        this.points = mPoints;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public LatLng[] getBounds() {
        return bounds;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
