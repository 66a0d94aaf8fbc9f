package listener;

import event.TrafficLightEvent;

/**
 * Told of each traffic-light event, by its code and its data.
 */
public interface TrafficLightEventListener {
    void onTrafficLightEvent(int event, TrafficLightEvent data);
}
