package event;

/**
 * A traffic-light event that TrafficLightHandler hands to its listener.
 */
public class TrafficLightEvent {
}
