/*
 * String constants naming user operations on the map page, an OPERATION_KEY name, a duration and
 * two language tags. Each operation value is the lower-case snake_case form of its constant's
 * name. DURATION equals 480 (8 × 60) and, being non-final, can be reassigned at run time.
 */
package or;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *
 * 定义操作 Key
 */

public class OperationKeys {

    /**
     * SOURCE retention keeps this member-less annotation out of class files, so it only marks code
     * for tools and readers.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationKeyType{}

    //操作 Key
    public static final String OPERATION_KEY = "operation_key";

    public static final String DEFAULT = "default"; //初始化

    //页面加载默认行为
    public static final String FOLLOW_LOCATION = "follow_location";
    //地图拖动行为
    public static final String DRAG_MAP = "drag_map";
    //回到定位点行为
    public static final String BACK_TO_LOC = "back_to_loc";
    //点击poi行为
    public static final String CLICK_POI = "click_poi";
    //选择sug中的poi行为
    public static final String SUG_POI = "sug_poi";
    //选择sug列表底部poi行为
    public static final String SUG_LIST_TAIL = "sug_list_tail";

    //切换城市行为
    public static final String CHANGE_CITY = "change_city";

    //搜索poi行为
    public static final String SEARCH_POI = "search_poi";
    //从推荐插poi行为
    public static final String REC_POI = "rec_poi";
    //下单后切起点poi行为
    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";

    //切换业务行为
    public static final String SELECT_FUNCTION = "select_function";

    //切换产品线行为
    public static final String CHANGE_PRODUCT = "change_product";

    //切换子产品线行为
    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";

    /**
     * An operation name, unrelated in value to the ZH_CN and EN_US tags below.
     */
    public static final String CHANGE_LANG = "change_lang";

    //终点推荐插头部点击
    public static final String REC_TAB_HEAD = "rec_tab_head";

    //卡片列表选点操作
    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";

    // 终点确定的方式
    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";

    //默认定位点无效
    public static final String LOC_POI_INVALID = "loc_poi_invalid";

    public static final String UNKNOWN = "unknown";
    //操作持续周期
    public static long DURATION = 8 * 60;

    //语言
    public static final String ZH_CN = "zh-CN";
    /**
     * Both tags use the hyphenated language-REGION form, unlike the underscored operation names.
     */
    public static final String EN_US = "en-US";
}
