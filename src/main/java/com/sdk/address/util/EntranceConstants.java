/*
 * String identifiers for the pages or entry points a flow can start from, plus a full-circle
 * degree count. PoiAddressUtil.getConfirmEntrancePage returns the literals "startdestination" and
 * "checkpage", which equal startDestination and checkPage but do not refer to these fields.
 */
package com.sdk.address.util;

public class EntranceConstants {
    // 入口类型
    public static final String homepage = "homepage";

    public static final String searchSecondPageEntrance = "search_second_page_entrance";
    public static final String checkPage = "checkpage";
    public static final String indvDestination = "indvdestination";

    public static final String startDestination = "startdestination";

    public static final String pickupConfirm = "pickupconfirm";

    public static final String settingPage = "setting_page";
    public static final String searchMarkerClickEntrance = "search_marker_click_entrance";

    public static final String searchListItemClickEntrance = "search_list_item_click_entrance";

    public static final int fullCircleDegrees = 360;
}
