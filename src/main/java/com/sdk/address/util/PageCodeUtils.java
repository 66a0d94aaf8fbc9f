/*
 * Keeps the current entrance page code in static state and turns a selection parameter's
 * confirm-page type into a page name.
 */
package com.sdk.address.util;

import com.sdk.poibase.PoiSelectParam;

public class PageCodeUtils {

    public static final int PAGE_CODE_101 = 101;
    public static final int PAGE_CODE_102 = 102;
    public static final int PAGE_CODE_103 = 103;
    public static final int PAGE_CODE_104 = 104;
    public static final int PAGE_CODE_105 = 105;
    public static final int PAGE_CODE_106 = 106;
    public static final int PAGE_CODE_107 = 107;

    //当前入口页面
    public static int currentEntrancePageType = -1;

    /**
     * Stored globally for every caller; getCurrentEntrancePageType returns -1 until this is first
     * called.
     */
    public static void setCurrentEntrancePageType(int currentEntrancePageType) {
        PageCodeUtils.currentEntrancePageType = currentEntrancePageType;
    }

    //确认页页面
    public static String getConfirmEntrancePage(PoiSelectParam params) {
        // Types 1 to 4 replace params.confirmEntrancePage with a fixed name, so type 3 gives
        // orderblock whatever that field held; any other type, such as 0, returns the field
        // unchanged. params must be non-null.
        String entrancePage = params.confirmEntrancePage;
        int pageFrom = params.entranceDepartureConfirmPageType;
        switch (pageFrom) {
            case 2:
                entrancePage = "checkpage";
                break;
            case 3:
                entrancePage = "orderblock";
                break;
            case 1:  //起终点页面
                entrancePage = "startdestination";
                break;
            case 4:
                entrancePage = "airportpage";
                break;
            default:
                break;
        }
        return entrancePage;
    }

    //当前入口页面
    public static int getCurrentEntrancePageType() {
        return currentEntrancePageType;
    }
}
