/*
 * Plain data holder for one navigation camera (电子眼) shown along a route: public fields carry its
 * type, speed, position, display flags and ordering values, and small predicates classify eyeType
 * and mode. Equality and hashing look only at eyeType, speed, weight and mapPoint, so descriptors
 * that differ only in distance, flags or labels still match in sets and maps.
 */
package aa;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;

/**
 * 导航电子眼描述对象
 */
public class NavigationCameraDescriptor {

    public int index;
    public int distance = -1;
    public int eyeType;
    public int speed;
    /**
     * Declared NonNull, but equals and hashCode still handle a null value here.
     */
    @NonNull
    public LatLng mapPoint;
    public int weight;
    public boolean anchorCenter;
    public String fileName = "";
    public int groupId;
    public int bubbleType;
    public int direction;
    public int curDirection;
    public String describe;

    public boolean selectedFlag = false;

    public boolean visibleFlag = false;

    public boolean enabledFlag = false;

    public boolean highlightFlag = false;

    public String label = "";

    public int mode = 0;
    public int priority = 0;
    public String tag = "";

    public static final int CAMERA_DEFAULT = 0;
    /**
     * The three eye types are consecutive, 500 to 502, which isEyeTypeInRange relies on.
     */
    public static final int EYE_TYPE_START = 500;
    public static final int EYE_TYPE_MIDDLE = 501;
    public static final int EYE_TYPE_END = 502;

    /**
     * Several scene names share a value (SCENE_1B and SCENE_1C equal SCENE_1, SCENE_2B equals
     * SCENE_2), so comparisons cannot tell them apart.
     */
    public static final int SCENE_0 = 0;
    public static final int SCENE_1 = 1;
    public static final int SCENE_1B = 1;
    public static final int SCENE_1C = 1;

    public static final int SCENE_2 = 2;
    public static final int SCENE_2B = 2;
    public static final int SCENE_3 = 3;

    public static final int SCENE_4 = 4;

    public NavigationCameraDescriptor baseDescriptor;

    public boolean isSpecialEyeRange() {
        // Inclusive on both ends: eyeType 19 and 23 return true, 18 and 24 return false.
        return eyeType >= 19 && eyeType <= 23;
    }

    public boolean isEyeTypeInRange() {
        return EYE_TYPE_START <= eyeType && eyeType <= EYE_TYPE_END;
    }

    public boolean isEyeTypeEnd() {
        return EYE_TYPE_END == eyeType;
    }

    public boolean isModeSupported() {
        // Only modes 2, 3 and 4 pass; the default mode 0 and mode 1 do not.
        return mode == 2
                || mode == 3
                || mode == 4;
    }

    @Override
    public String toString() {
        // Lists identity, type and position fields only; the flags, label, mode, priority, tag and
        // baseDescriptor are left out.
        return "NavigationCameraDescriptor{" +
                "index=" + index +
                ", distance=" + distance +
                ", eyeType=" + eyeType +
                ", speed=" + speed +
                ", mapPoint=" + mapPoint +
                ", weight=" + weight +
                ", anchorCenter=" + anchorCenter +
                ", fileName='" + fileName + '\'' +
                ", groupId=" + groupId +
                ", bubbleType=" + bubbleType +
                ", direction=" + direction +
                ", curDirection=" + curDirection +
                ", describe='" + describe + '\'' +
                '}';
    }

    // Once set, the flag stays set; mode 1 also sets it
    public boolean updateVisibleFlag() {
        visibleFlag = visibleFlag || mode == 1;
        return visibleFlag;
    }

    @Override
    public boolean equals(Object value) {
        if (this == value) {
            return true;
        }

        if (!(value instanceof NavigationCameraDescriptor)) {
            return false;
        }


        NavigationCameraDescriptor descriptor = (NavigationCameraDescriptor) value;

        if (descriptor == null) {
            return false;
        }

        // A distinct object without a mapPoint never equals anything, even a copy with identical
        // fields; only the identity check above still returns true for it.
        if (mapPoint == null || descriptor.mapPoint == null) {
            return false;
        }

        return (eyeType == descriptor.eyeType) && (speed == descriptor.speed) && (weight == descriptor.weight)
                && (mapPoint.equals(descriptor.mapPoint));

    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal descriptors hash alike; e.g. eyeType 500,
        // speed 60, weight 0 gives (500*31+60)*31+0 = 482360, then 31*482360 plus mapPoint's hash.
        int result = eyeType;
        result = 31 * result + speed;
        result = 31 * result + weight;
        result = 31 * result + (mapPoint == null ? 0 : mapPoint.hashCode());
        return result;
    }
}
