/*
 * String keys and integer launch-type codes for launch performance data, plus a lookup that turns
 * a launch-type code into a fixed display label.
 */
package elvolor;

public class LaunchConstants {

    public static final String STAGES = "stages";
    public static final String TYPE = "type";
    public static final String BASICS = "basics";
    public static final String LAUNCH_MODE = "launchMode";
    public static final String APIS = "apis";
    public static final String IMPORTANCE = "importance";
    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";
    public static final String PAGE_TOTAL_COST = "page_total_cost";
    public static final String EXTRAS = "extras";
    /**
     * The launch-type codes are 0 (none), 1 (launch), 2 (pull) and 3 (self), spread among the keys
     * rather than grouped; getLaunchTypeName gives labels only to 1, 2 and 3.
     */
    public static final int LAUNCH_TYPE_LAUNCH = 1;
    public static final String TOTAL_COST_CUSTOMIZE = "total_cost_customize";
    public static final String MAIN_PAGE_NAME = "main_page_name";
    public static final String ANDROID = "android";
    public static final int LAUNCH_TYPE_SELF = 3;
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";
    public static final String PROCESS1 = "process1";
    public static final String PROCESS2 = "process2";
    public static final String FIRST_LOAD_COST = "first_load_cost";
    public static final String TOTAL_COST = "total_cost";
    public static final String API_TOTAL_COST = "api_total_cost";
    public static final String NAME = "name";
    public static final String EXCLUDE_TIMES = "exclude_times";
    public static final String CUSTOMIZE_PARAMS = "customize_params";
    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    public static final int LAUNCH_TYPE_PULL = 2;
    public static final String LAUNCH_MODE_NAME = "launchModeName";
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";
    public static final int LAUNCH_TYPE_NONE = 0;
    public static final String CUSTOMS = "customs";
    public static final String PAGES = "pages";

    /**
     * Chooses the label with a switch on the code. Any code outside 1 to 3, including
     * LAUNCH_TYPE_NONE (0) and negative values, falls to the default label. For example, 2 returns
     * the label from the LAUNCH_TYPE_PULL case, and 7 returns the default one.
     */
    public static String getLaunchTypeName(int launchType) {
        String launchTypeString;
        switch (launchType) {
            case LAUNCH_TYPE_LAUNCH:
                launchTypeString = "launch启动";
                break;
            case LAUNCH_TYPE_PULL:
                launchTypeString = "拉端启动";
                break;
            case LAUNCH_TYPE_SELF:
                launchTypeString = "自启动";
                break;
            default:
                launchTypeString = "未知启动";
                break;
        }
        return launchTypeString;
    }

}
