package l8;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event of the self-driving SDK: its name and attributes, sent to Omega.
 */
public class TrackEvent {
    public final String name;
    public final Map<String, Object> attrs = new HashMap<>();

    public TrackEvent(String name) {
        this.name = name;
    }

    public static TrackEvent create(String name) {
        return new TrackEvent(name);
    }

    public TrackEvent put(String key, Object value) {
        attrs.put(key, value);
        return this;
    }

    public void send() {
        Omega.trackEvent(name, attrs);
    }
}
