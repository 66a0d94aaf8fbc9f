/*
 * Holds page-name string constants and translates each into the name used for analytics reporting.
 * toAnalyticsName switches on these constants and returns a fixed analytics name for each one. Any
 * name not in the list falls back to "none".
 */
package t5;

public class PageNames {
    public static final String PSNGER_MAIN = "psnger_main";
    public static final String NONE = "none";
    public static final String MAIN_PAGE = "main_page";
    public static final String NAVI_PAGE = "navi_page";
    public static final String PAGE_CRUISE = "page_cruise";
    public static final String POI_PAGE = "poi_page";
    public static final String REC_PAGE = "rec_page";
    public static final String SUG_PAGE = "sug_page";
    public static final String SELF_DRIVING_REPORT = "self_driving_report";
    public static final String SELF_NAVIGATION_REPORT = "self_navigation_report";
    public static final String SELF_NAVIGATION_QUICKSETTINGS = "self_navigation_quicksettings";

    /**
     * Example: NAVI_PAGE ("navi_page") becomes "fullnavi", and SUG_PAGE becomes "textsearch". Some
     * names pass through unchanged, such as page_cruise and none. An unlisted name hits default
     * and returns "none" at once, without reaching the final return. A null argument throws
     * NullPointerException from the String switch.
     */
    public static String toAnalyticsName(String css2Name) {
        String analyticsName;
        switch (css2Name) {
            case PSNGER_MAIN:
                analyticsName =  "sixfive_homepage";
                break;
            case NONE:
                analyticsName =  "none";
                break;
            case MAIN_PAGE:
                analyticsName =  "homepage";
                break;
            case NAVI_PAGE:
                analyticsName =  "fullnavi";
                break;
            case PAGE_CRUISE:
                analyticsName =  "page_cruise";
                break;
            case POI_PAGE:
                analyticsName =  "poi_detail";
                break;
            case REC_PAGE:
                analyticsName =  "recommend";
                break;
            case SUG_PAGE:
                analyticsName =  "textsearch";
                break;
            case SELF_DRIVING_REPORT:
                analyticsName =  "driving_report";
                break;
            case SELF_NAVIGATION_REPORT:
                analyticsName =  "navi_report";
                break;
            case SELF_NAVIGATION_QUICKSETTINGS:
                analyticsName =  "quick_setting";
                break;
            default:
            return "none";
        }
        return analyticsName;
    }
}
