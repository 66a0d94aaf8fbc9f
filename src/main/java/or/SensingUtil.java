/*
 * Decides whether a distance counts as sensed by dividing it by the screen width and comparing the
 * ratio with an adsorption rate from MapLevelConfig. The departure type uses the toggle-driven
 * rate; every other type, null included, uses the fixed rate.
 */
package or;

import android.content.Context;

import n60.ScreenUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SensingUtil {

    /** 起点感应类型 */
    public static final String SYNC_DEPARTURE_SENSING_TYPE = "sync_departure_sensing_type";
    public static final String DESTINATION_SENSING_TYPE = "destination_sensing_type";

    /**
     * @return 是否感应
     */
    public static boolean isSensing(double distance, int mapDragTime, Context context, String sensingType) {
        boolean issensing = false;
        if (context == null) {
            return false;
        }
        // A null context or a negative distance returns false before any screen lookup.
        if (distance < 0) {
            return false;
        }

        if (SYNC_DEPARTURE_SENSING_TYPE.equals(sensingType)) {
            if (distance / ScreenUtils.getScreenWidth(context) <= MapLevelConfig.getSyncDepartureAdsorbRate(mapDragTime)) {
                issensing = true;
            }
        } else if (DESTINATION_SENSING_TYPE.equals(sensingType)) {
            // Example: a distance of 40 on a screen 1080 wide gives 0.037, which is sensed with
            // zero drags (0.05) but not after one drag (0.01).
            if (distance / ScreenUtils.getScreenWidth(context) <= MapLevelConfig.getAdsorbRate(mapDragTime)) {
                issensing = true;
            }
        } else {
            if (distance / ScreenUtils.getScreenWidth(context) <= MapLevelConfig.getAdsorbRate(mapDragTime)) {
                issensing = true;
            }
        }

        return issensing;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingType {

    }
}
