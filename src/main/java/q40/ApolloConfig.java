/*
 * Reads feature flags and tuning values from Apollo toggles, with fixed defaults when a toggle is
 * missing, disabled or has no experiment. Four of the five methods read params from the experiment
 * of the same "tracks_config_limit_map" toggle. The exemption check looks only at whether its own
 * toggle is on. Each call queries Apollo again; nothing is cached here.
 */
package q40;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloConfig {

    /**
     * The switch holds only when the param is exactly 1; a missing param yields the default 0, so
     * false.
     */
    public static boolean isTracksLogEnabled() {
        IToggle toggle = Apollo.getToggle("tracks_config_limit_map");
        if (toggle != null && toggle.isEnabled()) {
            IExperiment experiment = toggle.getExperiment();
            if (experiment != null) {
                return experiment.getParam("enable_log", 0) == 1;
            }
        }
        return false;
    }

    /**
     * Only the toggle's on/off state matters here; no experiment params are read.
     */
    public static boolean isExemptDistractionEnabled() {
        IToggle toggle = Apollo.getToggle("tracks_open_exempt_distraction");
        return toggle != null && toggle.isEnabled();
    }

    /**
     * Defaults to 0.05 both when the param is absent and when the toggle lookup falls through, so
     * callers see the same value either way.
     */
    public static float getOmegaLimitCommon() {
        IToggle toggle = Apollo.getToggle("tracks_config_limit_map");
        if (toggle != null && toggle.isEnabled()) {
            IExperiment experiment = toggle.getExperiment();
            if (experiment != null) {
                return experiment.getParam("omega_limit_common", 0.05f);
            }
        }
        return 0.05f;
    }

    public static boolean isNetworkCacheEnabled() {
        IToggle toggle = Apollo.getToggle("tracks_config_limit_map");
        if (toggle != null && toggle.isEnabled()) {
            IExperiment experiment = toggle.getExperiment();
            if (experiment != null) {
                return experiment.getParam("enable_network_cache", 0) == 1;
            }
        }
        return false;
    }

    /**
     * Same lookup path as getOmegaLimitCommon, but with the smaller default of 0.001 in both
     * fallback places.
     */
    public static float getOmegaLimitHeartBeat() {
        IToggle toggle = Apollo.getToggle("tracks_config_limit_map");
        if (toggle != null && toggle.isEnabled()) {
            IExperiment experiment = toggle.getExperiment();
            if (experiment != null) {
                return experiment.getParam("omega_limit_heart_beat", 0.001f);
            }
        }
        return 0.001f;
    }

}
