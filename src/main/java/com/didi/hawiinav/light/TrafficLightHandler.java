/*
 * Abstract base holding an optional listener and an int state; isActive is true only for states 1
 * and 2, and dispatch forwards events to the listener.
 */
package com.didi.hawiinav.light;

import event.TrafficLightEvent;
import listener.TrafficLightEventListener;

public abstract class TrafficLightHandler {

    public TrafficLightEventListener listener = null;
    public int state = 0;

    public void setListener(TrafficLightEventListener listener) {
        this.listener = listener;
    }

    // 状态为 1 或 2 时视为激活
    public final boolean isActive() {
        return 1 == state
                || 2 == state;
    }

    public void dispatch(int event, TrafficLightEvent data) {
        // With no listener set, events are dropped silently.
        if (null == listener) {
            return;
        }
        listener.onTrafficLightEvent(event, data);
    }
}
