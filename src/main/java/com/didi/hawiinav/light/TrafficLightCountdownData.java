/*
 * Holds one traffic light's countdown data along a route: timed phases, distance, the in and out
 * link pair, position and version, shrink and special values. Phase start and end are multiplied
 * by 60 before being compared with a timestamp, so every time lookup goes through that scaling.
 * phaseAt walks the phase list with each phase's contains test. Equality and hashing look only at
 * type, phases and version. Nested classes hold int constants for field keys, colour and direction
 * types, and an enum of reasons a light is hidden.
 */
package com.didi.hawiinav.light;

import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

public class TrafficLightCountdownData {
    public static final String TAG = "RouteTrafficLight";
    public List<TrafficLightsPhase> phases;
    public int type;
    public int distance;
    public long inLink;
    public long outLink;
    public LatLng position;

    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_GREEN = 1;
    public static final int STATUS_RED = 2;
    public static final int STATUS_YELLOW = 3;
    public static final int STATUS_COUNTDOWN = 4;

    public int extra;

    public String version;
    public int shrink;
    public int special;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusDef {
    }

    /**
     * Distance, links, position, extra, shrink and special are ignored, so two records for
     * different links with the same type, phases and version compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrafficLightCountdownData that = (TrafficLightCountdownData) o;
        return type == that.type &&
                Objects.equals(phases, that.phases) &&
                Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal records always hash alike; change both
        // together.
        return Objects.hash(type, phases, version);
    }

    public boolean isVersion1() {
        // The literal sits on the left, so a null version yields false instead of throwing.
        return "1.0".equals(version);
    }

    /**
     * Returns the first phase in list order whose window holds the timestamp, so with overlapping
     * phases the earlier one wins; returns null when none match or the list is empty.
     */
    public TrafficLightsPhase phaseAt(int timestamp) {
        for (TrafficLightsPhase phase : phases) {
            if (phase.contains(timestamp)) {
                return phase;
            }
        }
        return null;
    }

    public String linkKey() {
        // Joins the two link ids with an underscore, e.g. inLink 12 and outLink 34 give "12_34".
        return inLink + "_" + outLink;
    }

    public static class FieldKeys {

        public static final int KEY_START = 0;
        public static final int KEY_END = 1;
        public static final int KEY_CYCLE = 2;
        public static final int KEY_GREEN = 3;
        public static final int KEY_RED = 4;
        public static final int KEY_YELLOW = 5;
        public static final int KEY_OFFSET = 6;
        public static final int KEY_LANE = 7;
        public static final int KEY_SHRINK = 8;
        public static final int KEY_SPECIAL = 14;

        @Retention(RetentionPolicy.SOURCE)
        public @interface KeyDef {
        }
    }

    public static class ColorType {
        public static final int TYPE_C = 0;
        public static final int TYPE_D = 1;
        public static final int TYPE_B = 2;
        public static final int TYPE_A = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ColorDef {
        }
    }

    public static class DirectionType {
        public static final int DIR_C = 0;
        public static final int DIR_D = 1;
        public static final int DIR_B = 2;
        public static final int DIR_A = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface DirectionDef {
        }
    }

    /**
     * Start and end are scaled by 60 when tested against a timestamp; offset is added only in
     * getStartSecond.
     */
    public static class TrafficLightsPhase {
        public int start;
        public int end;
        public int cycle;
        public int green;
        public int red;
        public int yellowDuration;
        public int offset;
        public int lane;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TrafficLightsPhase that = (TrafficLightsPhase) o;
            // Lane is left out of equality and hashing, so phases differing only in lane are
            // equal.
            return start == that.start &&
                    end == that.end &&
                    cycle == that.cycle &&
                    green == that.green &&
                    red == that.red &&
                    yellowDuration == that.yellowDuration &&
                    offset == that.offset;
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, end, cycle, green, red, yellowDuration, offset);
        }

        public boolean isOutside(int timestamp) {
            // Not the exact negation of contains: with end 10, timestamp 600 is neither outside
            // nor contained, because this bound is inclusive and contains excludes it.
            return timestamp < start * 60 || timestamp > end * 60;
        }

        public int getStartSecond() {
            // With start 5 and offset 20 this gives 5*60+20 = 320.
            return start * 60 + offset;
        }

        public boolean contains(int timestamp) {
            // Half-open window: start 5, end 10 covers timestamps 300 through 599.
            return (start * 60 <= timestamp) && (timestamp < end * 60);
        }

        @Override
        public String toString() {
            return "TrafficLightsPhase{"
                    + "start=" + start
                    + ", end=" + end
                    + ", cycle=" + cycle
                    + ", green=" + green
                    + ", red=" + red
                    + ", yellow=" + yellowDuration
                    + ", offset=" + offset
                    + ", L=" + lane
                    + '}';
        }
    }

    public enum LightHideReasonEnum {
        TrafficLightHideReason_None,// 不隐藏
        TrafficLightHideReason_Pass,// 过路口
        TrafficLightHideReason_Offline,// 离线
        TrafficLightHideReason_SwitchRoute,// 切换路线
        TrafficLightHideReason_ExitFullScreenGuide,// 退出全屏引导
        TrafficLightHideReason_EventIdle,// 事件触发空闲状态
        TrafficLightHideReason_PhaseUpdate,// phase更新
    }

    @Override
    public String toString() {
        // Position and extra are not printed.
        return "TrafficLightCountdownData{" +
                "T=" + type +
                ", PH=" + phases +
                ", V='" + version + '\'' +
                ", dis=" + distance +
                ", iLink=" + inLink +
                ", oLink=" + outLink +
                ", Shrink=" + shrink +
                ", special=" + special +
                '}';
    }
}
