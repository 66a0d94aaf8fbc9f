/*
 * Read-only access to remote Apollo toggles for map zoom levels, drag adsorption and several
 * behaviour switches. Each getter calls Apollo.getToggle on every use, so values follow the latest
 * remote config. When a toggle is off, the level and rate getters fall back to local defaults: 14
 * for minimum zoom, 17 for the homepage, 18 for pickup confirmation and 0.05 for the adsorb rate.
 * Level getters read experiment parameters by the shared *_MAPLEVEL_* keys and pick the widget
 * variants when asked.
 */
package is;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 所有地图后台配置开关在此统一管理
 */
public class MapConfig {
    public static final String TAG = "hundredninemiyocg";

    public static final float MIN_ZOOM_DEFAULT = 14;

    public static final String KF_HOMEPAGE_BESTVIEW_LEVEL_KEY = "kf_homepage_bestview_maplevel_AB";
    public static final String CONFIRM_START_BESTVIEW_LEVEL_KEY = "map_confirmstart_bestview_maplevel_android";
    public static final String HOMEPAGE_BESTVIEW_LEVEL_KEY = "map_homepage_bestview_maplevel_android";
    public static final String DISABLE_FIX_STARTBIZ_MOVE_KEY = "map_disable_fix_startbiz_move_map_to_rgeo";
    public static final String RESET_CONTROL_KEY = "map_bug_fix_reset_control";
    /**
     * REMOVE_REGO_REPLACE_KEY and REMOVE_FENCE_KEY are not toggle names. They are parameter names
     * read from the experiment of RESET_CONTROL_KEY.
     */
    public static final String REMOVE_REGO_REPLACE_KEY = "remove_rego_replace";
    public static final String REMOVE_FENCE_KEY = "remove_fence_before_request";
    public static final String ROAM_FOLD_STRATEGY_KEY = "roam_mapPickUpTitle_foldStrategy";

    public static final float NORMAL_DEFAULT_ZOOM = 17;
    public static final float MAX_ZOOM_DEFAULT = 18;
    public static final float DEFAULT_ADSORB_RATE = 0.05f;

    /**
     * Parameter names shared by the homepage and pickup-confirm experiments. The _WIDGET variants
     * are used only when the caller passes isWidget.
     */
    public static final String MIN_MAPLEVEL_KEY = "min_maplevel";
    public static final String MIN_MAPLEVEL_WIDGET_KEY = "min_maplevel_widget";
    public static final String NORMAL_MAPLEVEL_KEY = "normal_maplevel";
    public static final String NORMAL_MAPLEVEL_WIDGET_KEY = "normal_maplevel_widget";

    /**
     * 上车点标题折叠策略开关
     */
    public static boolean isRoamPickUpFoldStrategy(){
        return Apollo.getToggle(ROAM_FOLD_STRATEGY_KEY).allow();
    }

    /**
     * 是否开启 poi 之后的距离吸附
     */
    public static boolean isAdsorbAfterPoiEnabled() {
        return Apollo.getToggle("android_enable_distance_adsorb_after_poi").allow();
    }

    /**
     * 确认上车点页面最佳视野缩放级别
     * 默认 18 级
     */
    public static float getConfirmStartBestViewLevel() {

        IToggle toggle = Apollo.getToggle(CONFIRM_START_BESTVIEW_LEVEL_KEY);
        if (toggle.allow()) {
            // With the toggle on, the confirm page reads normal_maplevel, which still falls back
            // to 18 when the parameter is absent.
            return toggle.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, MAX_ZOOM_DEFAULT);
        }
        return MAX_ZOOM_DEFAULT;
    }

    /**
     * 首页最佳视野缩放级别
     * 默认 17 级
     */
    public static float getHomepageBestViewLevel(boolean isWidget, boolean isDefaultCase) {
        IToggle toggle = Apollo.getToggle(HOMEPAGE_BESTVIEW_LEVEL_KEY);
        if (toggle.allow()) {
            // isDefaultCase forces normal_maplevel and ignores isWidget. Otherwise,
            // (isWidget=true, isDefaultCase=false) reads normal_maplevel_widget with fallback 17.
            if (isDefaultCase) {
                return toggle.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, NORMAL_DEFAULT_ZOOM);
            } else {
                return toggle.getExperiment().getParam(isWidget ? NORMAL_MAPLEVEL_WIDGET_KEY : NORMAL_MAPLEVEL_KEY,
                        NORMAL_DEFAULT_ZOOM);
            }
        }
        return NORMAL_DEFAULT_ZOOM;
    }

    /**
     * 地图选点总开关
     * 始终开启
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDisableFixStartbizMove() {
        // A true result means the toggle is on and the fix is disabled, the reverse of the usual
        // enable sense.
        return Apollo.getToggle(DISABLE_FIX_STARTBIZ_MOVE_KEY).allow();
    }

    /**
     * 重置control配置中 remove_rego_replace 是否为 1
     */
    public static boolean isResetControlBugFixEnabled() {
        // allow() is not consulted here; only the remove_rego_replace parameter decides. Any value
        // other than 1, including the default 0, gives false.
        return Apollo.getToggle(RESET_CONTROL_KEY).getExperiment().getParam(REMOVE_REGO_REPLACE_KEY, 0) == 1;
    }

    /**
     * 是否在请求前移除围栏
     */
    public static boolean isRemoveFenceBeforeRequest() {
        // Uses the same RESET_CONTROL_KEY experiment as isResetControlBugFixEnabled but reads
        // remove_fence_before_request, with the same rule that only 1 gives true.
        return Apollo.getToggle(RESET_CONTROL_KEY).getExperiment().getParam(REMOVE_FENCE_KEY, 0) == 1;
    }

    /**
     * kf 首页最小缩放级别
     * 默认 14 级
     */
    public static float getKfMinLevel() {
        IToggle toggle = Apollo.getToggle(KF_HOMEPAGE_BESTVIEW_LEVEL_KEY);
        if (toggle.allow()) {
            // The literal "min_maplevel" and 14 equal MIN_MAPLEVEL_KEY and MIN_ZOOM_DEFAULT, so
            // the fallback is 14 whether the toggle is on or off.
            return toggle.getExperiment().getParam("min_maplevel", (float) 14);
        }
        return MIN_ZOOM_DEFAULT;
    }

    /**
     * 根据地图拖动次数获取最近点的吸附策略
     * @return nearestrate 吸附的范围
     */
    public static float getAdsorbRate(int mapdragTimes) {
        float nearestRate = DEFAULT_ADSORB_RATE;
        // Parameters arrive as strings and go through Float.parseFloat, so a non-numeric remote
        // value throws NumberFormatException. A negative drag count matches no branch and keeps
        // 0.05. With the toggle on, 0 drags reads max_range, 1 reads middle_range and 3 reads
        // min_range.
        IToggle toggle = Apollo.getToggle("drag_map_5-1-0");
        if (toggle.allow()) {
            if (mapdragTimes == 0) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (mapdragTimes == 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.05"));
            } else if (mapdragTimes > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.05"));
            }
        }
        // The message is built and allow() queried again even when debugEnabled is false, because
        // arguments are evaluated before logDebug checks the flag.
        DepartureHelper.logDebug(TAG,
                "getAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

    /**
     * 根据场景获取最小缩放级别
     * 默认 14 级
     */
    public static float getMinLevel(String scenename, boolean isWidget) {
        IToggle toggle;
        // Scene names are compared with a literal's equals, so a null or unknown scene reaches the
        // fallback of 14 without error. "pickupconfirm" ignores isWidget.
        if ("homepage".equals(scenename)) {
            toggle = Apollo.getToggle(HOMEPAGE_BESTVIEW_LEVEL_KEY);
            if (toggle.allow()) {
                return toggle.getExperiment().getParam(isWidget ? MIN_MAPLEVEL_WIDGET_KEY : MIN_MAPLEVEL_KEY,
                        MIN_ZOOM_DEFAULT);
            }
        } else if ("pickupconfirm".equals(scenename)) {
            toggle = Apollo.getToggle(CONFIRM_START_BESTVIEW_LEVEL_KEY);
            if (toggle.allow()) {
                return toggle.getExperiment().getParam(MIN_MAPLEVEL_KEY, MIN_ZOOM_DEFAULT);
            }
        }
        return MIN_ZOOM_DEFAULT;
    }
}
