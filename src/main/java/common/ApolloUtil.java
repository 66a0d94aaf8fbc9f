/*
 * Reads experiment parameters and the on/off state of named feature toggles through the Apollo
 * SDK. When a toggle or its experiment is absent, it hands back the caller's default.
 */
package common;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloUtil {
    public static final String APOLLO_TAG = "Resample_apollo_tag";
    /**
     * Generic over the default's type, so the param comes back as T; for example,
     * getExperimentValue(name, key, 5) yields 5 when no experiment is attached to the toggle.
     */
    public static <T> T getExperimentValue(String toggleName, String key, T defaultVal) {
        IToggle toggle = Apollo.getToggle(toggleName);
        if (toggle != null) {
            IExperiment experiment = toggle.getExperiment();
            if (experiment != null) {
                return experiment.getParam(key, defaultVal);
            }
        }

        return defaultVal;
    }

    public static boolean isToggleOn(String toggleName) {
        IToggle toggle = Apollo.getToggle(toggleName);
        return toggle.isEnabled();
    }
}
