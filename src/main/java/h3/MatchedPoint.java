/*
 * Holds a location that can be snapped onto a list of section points through
 * PassengerCarEngineJNI.matchWithPointToSection. It records the returned section value, coordinate
 * index and shape offset, and can carry an optional map Marker. Instances order by coorIndex, then
 * by shapOffset.
 */
package h3;

import android.graphics.Point;

import androidx.annotation.NonNull;

import com.didi.hawiinav.core.engine.car.PassengerCarEngineJNI;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import h4.GeoUtils;
import u2.MatchPointResult;

import java.util.List;

public class MatchedPoint implements Comparable<MatchedPoint> {
    public LatLng point;
    public long section = -1;
    public int coorIndex;
    public double shapOffset;
    public Marker marker;

    public MatchedPoint(LatLng point) {
        this.point = point;
    }

    /**
     * section is always overwritten with the JNI return value. With no matched point, the original
     * location stays, coorIndex becomes -1 and the offset 0, so the point sorts ahead of matched
     * points with a non-negative index.
     */
    public MatchedPoint matchToSection(List<Point> section) {
        MatchPointResult matchChunksPointResultV2 = new MatchPointResult();
        this.section = PassengerCarEngineJNI.matchWithPointToSection(section, GeoUtils.latLngToPoint(this.getPoint()), matchChunksPointResultV2);
        if (matchChunksPointResultV2.matchedPoint != null) {
            this.point = matchChunksPointResultV2.matchedPoint;
            this.coorIndex = matchChunksPointResultV2.coorIndex;
            this.shapOffset = matchChunksPointResultV2.shapOffset;
        } else {
            coorIndex = -1;
            shapOffset = 0;
        }
        return this;
    }

    public LatLng getPoint() {
        return point;
    }

    public Marker getMarker() {
        return marker;
    }

    /**
     * Removes the marker from the map and drops the reference, so a repeat call does nothing.
     */
    public void clearMarker() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    @Override
    public int compareTo(@NonNull MatchedPoint o) {
        if (this.getCoorIndex() > o.getCoorIndex()) {
            return 1;
        } else if (this.getCoorIndex() == o.getCoorIndex()) {
            if (this.getShapOffset() > o.getShapOffset()) {
                return 1;
            } else if (this.getShapOffset() == o.getShapOffset()) {
                return 0;
            }
        }

        return -1;
    }

    public double getShapOffset() {
        return shapOffset;
    }

    public long getSection() {
        return section;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }


    public int getCoorIndex() {
        return coorIndex;
    }

    @Override
    public String toString() {
        return "coorIndex=" + coorIndex + "\tshapOffset=" + shapOffset;
    }
}
