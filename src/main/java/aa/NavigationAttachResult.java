/*
 * Holds one positioning result as public mutable fields with no checks. The fields cover a raw
 * location and its attached point, where that point falls on a route by segment, shape offset and
 * point index, and the motion, accuracy and timing values that go with it. toString renders every
 * field for logging.
 */
package aa;

import com.didi.map.outer.model.LatLng;

public class NavigationAttachResult {

    public boolean isValidAttach;
    public LatLng location;
    public LatLng attached;
    public LatLng originPoint;
    public int segmentIndex;
    public double shapeOffset;
    public int prePointIndex;
    public int originalPrePointIndex;
    public float direction;
    public float velocity;
    public long localTime;
    public long preProcessTime;
    public float locationAccuracy;
    public long timeStamp;

    @Override
    public String toString() {
        // Concatenates all fourteen fields in declaration order; a null LatLng prints as the text
        // null rather than throwing, because string concatenation converts null that way.
        return "NavigationAttachResult{" +
                "isValidAttach=" + isValidAttach +
                ", location=" + location +
                ", attached=" + attached +
                ", originPoint=" + originPoint +
                ", segmentIndex=" + segmentIndex +
                ", shapeOffset=" + shapeOffset +
                ", prePointIndex=" + prePointIndex +
                ", orignalPrePointIndex=" + originalPrePointIndex +
                ", direction=" + direction +
                ", velocity=" + velocity +
                ", localTime=" + localTime +
                ", preProcessTime=" + preProcessTime +
                ", locationAccuracy=" + locationAccuracy +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
