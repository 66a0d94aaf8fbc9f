/*
 * Shared constants for the address module: small int and boolean values, language tags, config and
 * switch keys, action names and page-entry names. AddressCheckUtil compares the locale against
 * langZhCn. Other classes refer to these fields by name, so changing a value changes every place
 * that matches on it.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    /**
     * These three fields are not final, so they can be reassigned at runtime and are read fresh on
     * each access; the final copies below are compile-time constants that the compiler inlines
     * into the code that uses them.
     */
    public static int valueOne = 1;
    public static int valueTwo = 2;
    public static int valueThree = 3;
    public static final int valueOneC = 1;
    public static final int valueOneB = 1;
    public static final int valueTwoB = 2;
    public static final int valueTwoC = 2;
    public static final int valueTwoD = 2;
    public static final boolean defaultFlagOff = false;
    public static final boolean secondaryFlagOff = false;
    /**
     * Compared with String.equals against the locale's language, so the case and the hyphen must
     * match exactly.
     */
    public static final String langZhCn = "zh-CN";
    public static final String langEnUs = "en-US";
    public static final String recSource = "rec";
    public static final String codeKey = "code";
    public static final String addrKey = "addr";
    public static final String recSwitch = "rec_switch";

    /**
     * Key strings are looked up by their exact text, so a changed value no longer matches whatever
     * produces or reads that key.
     */
    public static final String sugSwitchKey = "sug_switch";

    public static final String noSugMapChooseKey = "no_sug_map_choose_t";

    public static final String sugMapChooseKey = "sug_map_choose_t";

    public static final String recMapChooseKey = "rec_map_choose_t";

    public static final String sugBottomMapChooseKey = "sug_bottom_map_choose_t";

    public static final String topTabMapChooseKey = "top_tab_map_choose_t";

    public static final String topTipSearchEntranceKey = "top_tip_content_search_entrance";

    public static final String mapDestinationModeKey = "map_destination_mode_param";

    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";

    public static final String mapAddressKey = "map-address";

    public static final String mapChooseTypeKey = "map_choose_type_param";

    public static final String addressTypeKey = "addressType";

    public static final String nativeMapEndDragMap = "native_map_end_drag_map";

    public static final String noResultSwitch = "noresult_switch";

    /**
     * Action names are plain strings; both the sending side and the receiving side must use the
     * same field for the names to match.
     */
    public static final String addressSelectedAction = "sdk_address_address_selected_action";

    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";

    public static final String citySelectedAction = "sdk_address_city_selected_action";

    public static final String cityInnerSelectedAction = "sdk_address_city_selected_action_for_inner";

    public static final String departureSelectedAction = "sdk_address_departure_selected_action";

    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";

    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";

    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";

    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";

    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";

    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";

    /**
     * Equal to valueOne, but final, so it is inlined at compile time.
     */
    public static final int defaultEntranceType = 1;

    /**
     * SOURCE retention means the compiler discards this marker, so nothing can read it by
     * reflection at runtime; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
    }

}
