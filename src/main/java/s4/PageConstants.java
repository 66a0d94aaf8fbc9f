/*
 * String keys naming which trip page is active: before the trip, during the trip, the
 * pre-departure order state and the waiting-for-acceptance state.
 */
package s4;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageConstants {

    /**
     * With SOURCE retention, PageType is discarded at compile time, and it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
    }

    /**
     * 出行前
     */
    public static final String MAIN_PAGE = "main_page";
    /**
     * 行程中
     */
    public static final String PASSENGER_SHARE_TRACK_PAGE = "passenger_share_track_page";

    /**
     * 行前单状态
     */
    public static final String DEPARTURE_CONFIRM_PAGE = "departure_confirm_page";


    /**
     * 等待接单状态
     */
    public static final String WAIT_RSP_PAGE = "wait_rsp_page";
}
