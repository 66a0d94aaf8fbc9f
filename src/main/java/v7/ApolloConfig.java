/*
 * Reads remote switches and experiment parameters through the Apollo SDK and turns them into plain
 * values with fixed fallbacks. Each method looks up a toggle by name and returns a default when
 * the toggle is off; otherwise it reads a parameter from the toggle's experiment. getLowerLimit
 * and getUpperLimit both go through getApolloInt, so they read the same toggle and differ only in
 * key and default. No state is kept, and every call queries the SDK again.
 */
package v7;

import android.content.Context;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloConfig {
    public static final String TAG = "sdsdk-Apollo";

    /**
     * Only the toggle's on state matters here; no experiment parameter is read.
     */
    public static boolean isChooseRouteEnabled() {
        if (Apollo.getToggle("map_navi_hmi_choose_route").isEnabled()) {
            return true;
        }
        return false;
    }

    public static int getLowerLimit() {
        return getApolloInt("lower_limit", 15);
    }

    public static int getUpperLimit() {
        return getApolloInt("upper_limit", 1000);
    }

    public static boolean isUseDolphin() {
        IToggle tlgToggle = Apollo.getToggle("gray_map_navi_driver_usedolphin");
        if (!tlgToggle.isEnabled()) {
            return false;
        }
        IExperiment etmExpe = tlgToggle.getExperiment();
        // True only when the parameter is exactly 1; a missing experiment or any other value,
        // including the default 0, gives false.
        if (etmExpe != null && etmExpe.getParam("usedolphin", Integer.valueOf(0)).intValue() == 1) {
            return true;
        }
        return false;
    }

    public static int getDrivingBusinessType() {
        int intValue;
        IToggle tlgToggle = Apollo.getToggle("tracksdk_use_4_driving_map_navi");
        if (!tlgToggle.isEnabled()) {
            intValue = 1000;
        } else {
            IExperiment etmExperiment = tlgToggle.getExperiment();
            if (etmExperiment != null) {
                // A disabled toggle and a missing experiment both fall back to 1000, which is also
                // the parameter default.
                return etmExperiment.getParam("driving_business_type", 1000).intValue();
            }
            intValue = 1000;
        }
        return intValue;
    }

    public static int getApolloInt(String key, int defaultValue) {
        int result;
        IToggle toggle = Apollo.getToggle("map_navi_hmi_aperture_control");
        if (!toggle.isEnabled()) {
            return defaultValue;
        }
        IExperiment experiment = toggle.getExperiment();
        if (experiment == null) {
            return defaultValue;
        }
        // The parameter is read as text and then parsed, so "20" gives 20, while "abc" or an empty
        // string lands in the catch and yields defaultValue.
        String value = experiment.getParam(key, String.valueOf(defaultValue));
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
            result = defaultValue;
        }
        return result;
    }

    public static String getSearchHintText(Context context) {
        String hintText = "";
        try {
            IToggle tlgToggle = Apollo.getToggle("map_navi_selfdriving");
            if (tlgToggle == null || !tlgToggle.isEnabled()) {
                l8.SdkLogger.warn(TAG, "getSearchHintText,apollo not allow");
            } else {
                // Any exception from this lookup, such as a null experiment, is caught below and
                // logged, and the method then returns the empty string.
                hintText = tlgToggle.getExperiment().getParam("search_hint_text", "");
            }
        } catch (Exception e) {
            l8.SdkLogger.warn(TAG, "getSearchHintText:e=" + e.getMessage());
        }
        l8.SdkLogger.info(TAG, "getSearchHintText:text=" + hintText);
        return hintText;
    }
}
