/*
 * Wraps Omega.trackEvent. The three-argument form puts its single key-value pair into a new
 * HashMap and passes it to the map form.
 */
package tracking;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public final class OmegaReporter {

    public static final String PLATFORM = "android";

    public static void trackEvent(String eventId, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        trackEvent(eventId, params);
    }

    public static void trackEvent(String eventId, Map<String, Object> params) {
        Omega.trackEvent(eventId, params);
    }
}
