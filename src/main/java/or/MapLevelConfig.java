/*
 * Reads map zoom levels and drag-dependent adsorption rates, using fixed defaults that enabled
 * Apollo toggles may override with experiment parameters. SensingUtil calls the two rate methods.
 * Each toggle is looked up again on every call and nothing is cached, so results can change
 * between calls.
 */
package or;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapLevelConfig {
    private static final String LOG_TAG = "hundredninemiyocg";
    private static final float DEFAULT_SHOW_POI_LEVEL = 15.0f;
    public static final float NORMAL_DEFAULT_LEVEL = 17.0f;
    private static final float BEST_VIEW_LEVEL = 14.0f;
    public static final String SHOW_POI_MAPLEVEL = "show_poi_maplevel";
    public static final String NORMAL_MAPLEVEL = "normal_maplevel";
    private static final float DEFAULT_ADSORB_RATE = 0.05f;
    private static final String MIN_MAPLEVEL_KEY = "min_maplevel";

    /***
     * 获取showpoi级别，默认为15
     */
    @SuppressWarnings("unchecked")
    public static float getShowPoiLevel() {
        // Stays 15 unless the toggle is enabled; the experiment parameter then wins, with 15 as
        // its fallback.
        float level = DEFAULT_SHOW_POI_LEVEL;
        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if (toggle.isEnabled()) {
            level = toggle.getExperiment().getParam(SHOW_POI_MAPLEVEL,
                    DEFAULT_SHOW_POI_LEVEL).floatValue();
        }
        return level;
    }


    /**
     * 获取bestview级别，为空或 normal 时默认为17，否则默认为14
     */
    @SuppressWarnings("unchecked")
    public static float getBestViewLevel(String bestViewProperty) {
        // Null or empty input returns 17 without consulting the toggle.
        if (TextUtils.isEmpty(bestViewProperty)) {
            return NORMAL_DEFAULT_LEVEL;
        }
        // "normal" in any letter case picks 17; any other value picks 14.
        float level = NORMAL_MAPLEVEL.equalsIgnoreCase(bestViewProperty) ? NORMAL_DEFAULT_LEVEL : BEST_VIEW_LEVEL;
        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        if (toggle.isEnabled()) {
            // The parameter key is the property string itself, and the level chosen above is the
            // fallback.
            level = toggle.getExperiment().getParam(bestViewProperty, level).floatValue();
        }

        return level;
    }

    /***
     * 按地图拖动次数读取起点吸附比例
     */
    @SuppressWarnings("unchecked")
    public static float getSyncDepartureAdsorbRate(int mapDragTimes) {
        // A disabled toggle keeps 0.05, and so does a negative drag count, because it matches no
        // branch.
        float nearestRate = DEFAULT_ADSORB_RATE;

        IToggle toggle = Apollo.getToggle("map_alter_pickup_point_510");
        if (toggle.isEnabled()) {
            // Zero drags reads "max_range", one drag reads "middle_range", and more than one reads
            // "min_range"; Float.parseFloat throws NumberFormatException if a parameter is not
            // numeric.
            if (mapDragTimes != 0) {
                if (mapDragTimes == 1) {
                    nearestRate = Float.parseFloat(toggle.getExperiment().getParam(
                            "middle_range", "0.01"));
                } else if (mapDragTimes > 1) {
                    nearestRate = Float.parseFloat(toggle.getExperiment().getParam(
                            "min_range", "0.00"));
                }

            } else {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam(
                        "max_range", "0.05"));
            }

        }

        // Logs toggle.isEnabled() by reading it a second time.
        PoiSensingHelper.log(LOG_TAG, "getSyncDepartureAdosorbRate-toggle.allow()=" + toggle.isEnabled()
                + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }

    /**
     * 漫游上车点标题折叠策略是否开启
     */
    public static boolean isRoamPickUpTitleFoldEnabled() {
        return Apollo.getToggle("roam_mapPickUpTitle_foldStrategy").isEnabled();
    }

    public static float getAdsorbRate(int mapDragTimes) {
        float nearestRate = DEFAULT_ADSORB_RATE;
        // No toggle is consulted here: zero drags gives 0.05, and any other count, negative
        // included, gives 0.01.
        if (mapDragTimes == 0) {
            nearestRate = DEFAULT_ADSORB_RATE;
        } else {
            nearestRate = 0.01f;
        }
        PoiSensingHelper.log(LOG_TAG, "getAdosorbRate =--nearestRate=" + nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }
}
