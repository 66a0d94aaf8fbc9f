/*
 * Carries one route event for display: positions and point indices along a route, an icon position
 * and heading, two text lines, and integer lifecycle and flash states. Callers fill a Builder
 * through chained setters and call build, which copies every Builder field into a new
 * QuanoTorEvent. The event is then read through its getters or its public fields. Nothing here
 * checks values, so any int may sit in state or flashState, and any position may be null.
 */
package quanotor;

import androidx.annotation.Nullable;

import com.didi.map.outer.model.LatLng;

/**
 * All fields are public and writable, so code holding an event can change it after build; the
 * getters read the same fields and add no logic or defaults.
 */
public class QuanoTorEvent {
    @Nullable
    public LatLng endPos;
    public int eventId;
    public float distance;
    public long routeId;
    public int iconCoorIdx;
    public LatLng iconPos;
    public long linkId;
    @Nullable
    public LatLng startPos;
    public int startCoorIdx;
    /**
     * Allowed values for state. A new event or Builder starts with state 0, which is STATE_NONE,
     * until setState is called; no code here keeps state within 0 to 5.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_SHOWN = 1;
    public static final int STATE_HIDDEN = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_EXPIRED = 4;
    public static final int STATE_CANCELLED = 5;
    public int state;
    /**
     * Allowed values for flashState; the default of 0 means a Builder whose setFlashState was
     * never called yields FLASH_STATE_OFF.
     */
    public static final int FLASH_STATE_OFF = 0;
    public static final int FLASH_STATE_ON = 1;
    public static final int FLASH_STATE_BLINK = 2;
    public int flashState;
    public float angle;
    @Nullable
    public String topContent;
    public int endCoorIdx;
    @Nullable
    public String bottomContent;
    /**
     * Defaults to false; only the Builder's setForceUpdate or a direct field write sets it.
     */
    public boolean forceUpdate;

    /**
     * Leaves every field at its Java default: zero numbers, false, and null positions and texts.
     */
    public QuanoTorEvent() {
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    @Nullable
    public LatLng getEndPos() {
        return endPos;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public float getDistance() {
        return distance;
    }

    @Nullable
    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public long getLinkId() {
        return linkId;
    }

    public int getFlashState() {
        return flashState;
    }

    public int getState() {
        return state;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }

    /**
     * 上方文字提示
     */
    @Nullable
    public String getTopContent() {
        return topContent;
    }

    /**
     * 下方文字提示
     */
    @Nullable
    public String getBottomContent() {
        return bottomContent;
    }

    public float getAngle() {
        return angle;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Lists every field except distance and angle, so two events that differ only in those print
     * the same; a null text prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "QuanoTorEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Mutable staging copy of the event's fields. Each setter stores its argument and returns this
     * so calls chain, for example new Builder().setEventId(7).setState(STATE_SHOWN).build(); any
     * setter not called leaves its field at the Java default.
     */
    public static class Builder {
        @Nullable
        public LatLng endPos;
        public int eventId;
        public float distance;
        public long routeId;
        public int iconCoorIdx;
        public LatLng iconPos;
        public long linkId;
        @Nullable
        public LatLng startPos;
        public int startCoorIdx;
        public int state;
        public int flashState;
        public float angle;
        @Nullable
        public String topContent;
        public int endCoorIdx;
        @Nullable
        public String bottomContent;
        public boolean forceUpdate;

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        /**
         * 设置路线段起始点
         *
         * @param startPos 起点
         */
        public Builder setStartPos(@Nullable LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        /**
         * 设置路线起点 index
         */
        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        /**
         * 设置路线终点
         */
        public Builder setEndPos(@Nullable LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        /**
         * 设置路线终点 index
         */
        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        /**
         * 设置距离
         */
        public Builder setDistance(float distance) {
            this.distance = distance;
            return this;
        }

        /**
         * 设置 icon 朝向角度
         */
        public Builder setAngle(float angle) {
            this.angle = angle;
            return this;
        }

        /**
         * 设置路线点的 index
         */
        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        /**
         * 直接设置坐标点
         */
        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public Builder setTopContent(@Nullable String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder setBottomContent(@Nullable String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        /**
         * The updateImmediate argument is stored as forceUpdate, which build then copies to the
         * event.
         */
        public Builder setForceUpdate(boolean updateImmediate) {
            this.forceUpdate = updateImmediate;
            return this;
        }

        /**
         * Returns a new event on each call, so one Builder can build several events, and later
         * setter calls do not touch events already built. LatLng and String fields are assigned by
         * reference, so the event and the Builder point at the same objects.
         */
        public QuanoTorEvent build() {
            QuanoTorEvent quanoTorEvent = new QuanoTorEvent();
            quanoTorEvent.state = state;
            quanoTorEvent.topContent = topContent;
            quanoTorEvent.bottomContent = bottomContent;
            quanoTorEvent.startPos = startPos;
            quanoTorEvent.startCoorIdx = startCoorIdx;
            quanoTorEvent.distance = distance;
            quanoTorEvent.endPos = endPos;
            quanoTorEvent.endCoorIdx = endCoorIdx;
            quanoTorEvent.angle = angle;
            quanoTorEvent.iconPos = iconPos;
            quanoTorEvent.iconCoorIdx = iconCoorIdx;
            quanoTorEvent.flashState = flashState;
            quanoTorEvent.eventId = eventId;
            quanoTorEvent.routeId = routeId;
            quanoTorEvent.linkId = linkId;
            quanoTorEvent.forceUpdate = forceUpdate;

            return quanoTorEvent;
        }
    }
}
