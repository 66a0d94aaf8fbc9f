/*
 * Abstract sink for parameter maps; subclasses must implement report, while reportEvent does
 * nothing unless overridden.
 */
package n50;

import java.util.HashMap;

/**
 * Event reporter
 */
public abstract class Reporter {

    public abstract void report(HashMap<String, Object> params);

    public void reportEvent(String eventName, HashMap<String, Object> params) {
    }

    /**
     * Not final, so reassigning it changes what Builders created afterwards install.
     */
    public static Reporter DEFAULT = new Reporter() {
        @Override
        public void report(HashMap<String, Object> params) {
            // no-op
        }
    };
}
