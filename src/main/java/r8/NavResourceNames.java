/*
 * Abstract base that joins a name-to-int lookup with a catalogue of string keys for navigation
 * screen images, backgrounds, colors and button icons. A subclass supplies lookup, and get
 * forwards a key with 0 as the second argument. Only the string values reach lookup, never the
 * field names, and the values mix upper snake case, lower snake case and camel case, so a key must
 * be passed exactly as its constant holds it. The flag has a plain setter and getter and takes no
 * part in resolving keys here.
 */
package r8;

/**
 * 资源名
 *
 */
public abstract class NavResourceNames {

    /**
     * Public and mutable, so callers can change it directly as well as through setFlag; it starts
     * false.
     */
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return this.flag;
    }
    /**
     * Subclass hook that turns a key into an int; what the result and the second argument, named
     * color, mean is left to the subclass.
     */
    public abstract int lookup(String name, int color);

    /**
     * Shortcut with no second value: get("btnBg") runs lookup("btnBg", 0), so anything a subclass
     * derives from the second argument comes from 0 here.
     */
    public int get(String resourceName) {
        return this.lookup(resourceName, 0);
    }

    /**
     * Lower snake case keys; NEW_AVERAGE_SPEED_BG_RED and NEW_AVERAGE_SPEED_BG_BLUE below are
     * separate strings, not aliases of these two.
     */
    public static final String averageSpeedBgRed = "average_speed_bg_red";

    public static final String averageSpeedBgBlue = "average_speed_bg_blue";

    /**
     * Upper snake case keys, one per direction; each value is its field name split at capitals and
     * upper-cased.
     */
    public static final String fulNavBigBgLeftImg = "FUL_NAV_BIG_BG_LEFT_IMG";

    public static final String fulNavBigBgRightImg = "FUL_NAV_BIG_BG_RIGHT_IMG";

    public static final String fulNavBigBgUpImg = "FUL_NAV_BIG_BG_UP_IMG";

    public static final String fulNavIllegalParkingLeftImg = "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG";

    public static final String fulNavIllegalParkingRightImg = "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG";

    /**
     * The value spells FULL while the field name uses ful, so this key breaks the field-name
     * pattern of the keys above.
     */
    public static final String fulNavCardBgV2 = "FULL_NAV_CARD_BG_V2";

    public static final String didiNavWithTopCornerShadowBg = "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG";

    /**
     * Shadow and plain variants are separate strings, so NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG and
     * NAV_BOTTOM_WINDOW_BG each need their own entry in a lookup.
     */
    public static final String navBottomWindowViewShadowBg = "NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG";

    public static final String navBottomWindowBg = "NAV_BOTTOM_WINDOW_BG";

    public static final String navBottomDialogWithLeftRightTopShadowBg = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG";

    public static final String navBottomDialogWithLeftRightTopBg = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG";

    /**
     * Status bar values equal their field names in camel case, except STATUS_BAR_BG_COLOR_V2,
     * which is upper snake case.
     */
    public static final String statusBarBgIcon = "statusBarBgIcon";
    public static final String statusBarGpsStrongIcon = "statusBarGpsStrongIcon";
    public static final String statusBarGpsWeakIcon = "statusBarGpsWeakIcon";
    public static final String statusBarBatteryIcon = "statusBarBatteryIcon";
    public static final String statusBarBatteryChargeIcon = "statusBarBatteryChargeIcon";
    public static final String statusBarVoiceIcon = "statusBarVoiceIcon";
    public static final String statusBarBatteryBgIcon = "statusBarBatteryBgIcon";
    public static final String statusBarBatteryChargeBgIcon = "statusBarBatteryChargeBgIcon";
    public static final String statusBarBgColorV2 = "STATUS_BAR_BG_COLOR_V2";

    /**
     * Card keys stay camel case, while the speed drawable keys right after them switch to upper
     * snake case.
     */
    public static final String navCardBgIcon = "navCardBgIcon";
    public static final String navBigCardBgIcon = "navBigCardBgIcon";
    public static final String navBigCardBgColor = "navBigCardBgColor";
    public static final String newSpeedBlueImageDrawable = "NEW_SPEED_BLUE_IMAGE_DRAWABLE";

    public static final String newSpeedRedImageDrawable = "NEW_SPEED_RED_IMAGE_DRAWABLE";

    public static final String btnNavContinueBg = "btnNavContinueBg";

    public static final String statusBarTextColor = "statusBarTextColor";

    public static final String statusBarGpsWeakTextColor = "statusBarGpsWeakTextColor";

    /**
     * The NEW_ prefixed speed keys are upper snake case and distinct from the camel case speedBlue
     * and speedRed keys below, so both sets can sit side by side in one lookup.
     */
    public static final String newSpeedBlueTextColor = "NEW_SPEED_BLUE_TEXT_COLOR";

    public static final String newSpeedRedTextColor = "NEW_SPEED_RED_TEXT_COLOR";

    public static final String newAverageSpeedBgRed = "NEW_AVERAGE_SPEED_BG_RED";

    public static final String newAverageSpeedBgBlue = "NEW_AVERAGE_SPEED_BG_BLUE";
    public static final String speedBlueTextColor = "speedBlueTextColor";

    public static final String speedRedTextColor = "speedRedTextColor";

    public static final String speedBlueImageIcon = "speedBlueImageIcon";

    public static final String speedRedImageIcon = "speedRedImageIcon";

    /**
     * Each of these values is identical to its field name.
     */
    public static final String etaEdaTextColor = "etaEdaTextColor";

    public static final String etaEdaNumberTextColor = "etaEdaNumberTextColor";

    public static final String navNormalInfoTextColor = "navNormalInfoTextColor";

    public static final String navNormalEntranceTextColor = "navNormalEntranceTextColor";

    /**
     * These pair with speedBlueTextColor and speedRedTextColor only by name; lookup receives them
     * as unrelated strings.
     */
    public static final String speedBlueSubTextColor = "speedBlueSubTextColor";

    public static final String speedRedSubTextColor = "speedRedSubTextColor";

    /**
     * The values keep the spelling contitions; a key typed any other way reaches lookup as a
     * different string.
     */
    public static final String roadContitionsPassed = "road_contitions_passed";

    public static final String roadContitionsDrawableEdgeBg = "road_contitions_drawable_edge_bg";

    public static final String roadContitionsColorShadow = "road_contitions_color_shadow";

    public static final String roadContitionsColorEdge = "road_contitions_color_edge";

    /**
     * Lower snake case, unlike the upper case FUL_NAV_ILLEGAL_PARKING image keys above.
     */
    public static final String navIllegalParkingTextSubColor = "nav_illegal_parking_text_sub_color";

    public static final String navIllegalParkingDivideColor = "nav_illegal_parking_divide_color";

    public static final String navSpeedTextLayoutBgView= "NAV_SPEED_TEXT_LAYOUT_BG_VIEW";

    public static final String navFastRoadDescColor= "NAV_FAST_ROAD_DESC_COLOR";
    public static final String navFastRoadCancelTextColor= "NAV_FAST_ROAD_CANCEL_TEXT_COLOR";
    public static final String navFastRoadConfirmTextColor= "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR";
    public static final String navYawReasonTitleColor= "NAV_YAW_REASON_TITLE_COLOR";
    public static final String navFastRoadTitleColor= "NAV_FAST_ROAD_TITLE_COLOR";
    public static final String navFastRoadCancelTextBg= "NAV_FAST_ROAD_CANCEL_TEXT_BG";
    public static final String navFastRoadConfirmTextBg= "NAV_FAST_ROAD_CONFIRM_TEXT_BG";
    public static final String navFastRoadHighWayCost= "NAV_FAST_ROAD_HIGH_WAY_COST";
    /**
     * COUNDOWN is the spelling in this key and in NAV_YAW_REASON_COUNDOWN_TEXT_BG, so callers
     * should pass these constants rather than retype the text.
     */
    public static final String navYawReasonCoundownTextColor= "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR";
    public static final String navYawReasonBtnTextColor= "NAV_YAW_REASON_BTN_TEXT_COLOR";
    public static final String navYawReasonCoundownTextBg= "NAV_YAW_REASON_COUNDOWN_TEXT_BG";
    public static final String navYawReasonCancelBtnBg= "NAV_YAW_REASON_CANCEL_BTN_BG";
    public static final String navYawReasonSureBtnBg= "NAV_YAW_REASON_SURE_BTN_BG";
    public static final String navYawReasonCloseDrawable= "NAV_YAW_REASON_CLOSE_DRAWABLE";
    public static final String navYawReasonTimerColor= "NAV_YAW_REASON_TIMER_COLOR";
    public static final String navYawReasonCancelLayoutBg= "NAV_YAW_REASON_CANCEL_LAYOUT_BG";
    public static final String navYawReasonSureLayoutBg= "NAV_YAW_REASON_SURE_LAYOUT_BG";
    /**
     * V9 keys are standalone strings next to their unsuffixed forms, so a lookup is handed
     * NAV_YAW_REASON_SURE_BTN_BG_V9, not NAV_YAW_REASON_SURE_BTN_BG, for the V9 entry.
     */
    public static final String navYawReasonSureBtnBgV9= "NAV_YAW_REASON_SURE_BTN_BG_V9";
    public static final String navYawReasonCancelBtnBgV9= "NAV_YAW_REASON_CANCEL_BTN_BG_V9";
    public static final String navYawReasonCloseDrawableV9= "NAV_YAW_REASON_CLOSE_DRAWABLE_V9";


    /**
     * Camel case keys whose values equal their field names; the V9 entries again have their own
     * strings.
     */
    public static final String dynamicImageIcon = "dynamicImageIcon";

    public static final String dynamicCancelTextIcon = "dynamicCancelTextIcon";

    public static final String dynamicSureTextIcon = "dynamicSureTextIcon";

    public static final String dynamicViewBg = "dynamicViewBg";
    public static final String dynamicEtaTextColor = "dynamicEtaTextColor";
    public static final String dynamicJamTextColor = "dynamicJamTextColor";
    public static final String dynamicCancelTextColor = "dynamicCancelTextColor";
    public static final String dynamicSureTextColor = "dynamicSureTextColor";
    public static final String dynamicCloseImageIcon = "dynamicCloseImageIcon";
    public static final String dynamicCancelTextIconV9 = "dynamicCancelTextIconV9";
    public static final String dynamicSureTextIconV9 = "dynamicSureTextIconV9";
    public static final String dynamicFasterImageIcon = "dynamicFasterImageIcon";

    public static final String speedMaskviewColor = "speedMaskviewColor";

    /**
     * Styles mix within this group: most values are lower snake case, but navAvoidJamTextColor and
     * navAvoidJamCancelTextColor are camel case, so read each value from its constant rather than
     * inferring it from neighbors.
     */
    public static final String navAvoidJamNoticeLayoutBg = "nav_avoid_jam_notice_layout_bg";
    public static final String navAvoidJamNoticeTextColor = "nav_avoid_jam_notice_text_color";
    public static final String navAvoidJamTextColor = "navAvoidJamTextColor";
    public static final String navAvoidJamCancelTextColor = "navAvoidJamCancelTextColor";
    public static final String navAvoidJamTextColorSelected = "nav_avoid_jam_text_color_selected";
    public static final String navAvoidJamTextColorUnselected = "nav_avoid_jam_text_color_unselected";
    public static final String navAvoidJamTextColorUnselectedV9 = "nav_avoid_jam_text_color_unselected_v9";
    public static final String navAvoidJamHeadBackgroundSelectedV9 = "nav_avoid_jam_head_background_selected_v9";
    public static final String navAvoidJamContainerBg = "nav_avoid_jam_container_bg";
    public static final String navAvoidJamHeadBackgroundSelected = "nav_avoid_jam_head_background_selected";
    public static final String navAvoidJamNoticeImg = "nav_avoid_jam_notice_img";


    public static final String navAvoidJamSureTextIcon = "navAvoidJamSureTextIcon";
    public static final String navAvoidJamCancelTextIcon = "navAvoidJamCancelTextIcon";

    /**
     * Lower snake case keys, with selected variants as separate strings.
     */
    public static final String fulNavMultiRouteNoticeViewBg = "ful_nav_multi_route_notice_view_bg";
    public static final String fulNavMultiRouteNoticeTxtColor = "ful_nav_multi_route_notice_txt_color";
    public static final String fulNavMultiRouteNoticeImg = "ful_nav_multi_route_notice_img";

    public static final String fulNavMultiRouteContentViewBg = "ful_nav_multi_route_content_view_bg";
    public static final String fulNavMultiRouteText = "ful_nav_multi_route_text";
    public static final String fulNavMultiRouteTextSelected = "ful_nav_multi_route_text_selected";
    public static final String fulNavMultiRouteTrafficLightColor = "ful_nav_multi_route_traffic_light_color";
    public static final String fulNavMultiRouteTrafficLightColorSelected = "ful_nav_multi_route_traffic_light_color_selected";
    public static final String fulNavMultiRouteTagDrawable = "ful_nav_multi_route_tag_drawable";

    /**
     * Button keys in camel case; many have a V2 variant declared beside the base key, each a
     * separate string.
     */
    public static final String  btnBg = "btnBg";
    public static final String  btnBgV2 = "btnBgV2";
    public static final String  btnMainIcon = "btnMainIcon";
    public static final String  btnMainIconV2 = "btnMainIconV2";

    public static final String  btnSideIcon = "btnSideIcon";
    public static final String  btnSideIconV2 = "btnSideIconV2";


    /**
     * Base, V2 and Img load icon keys are three distinct strings.
     */
    public static final String  btnLoadIcon = "btnLoadIcon";
    public static final String  btnLoadIconV2 = "btnLoadIconV2";
    public static final String  btnLoadIconImg = "btnLoadIconImg";

    public static final String  btnZoomAllIcon = "btnZoomAllIcon";

    public static final String  btnZoomAllIconV2 = "btnZoomAllIconV2";

    public static final String  btnZoomBackIcon = "btnZoomBackIcon";
    public static final String  btnZoomBackIconV2 = "btnZoomBackIconV2";

    public static final String  btnNavQuitIcon = "btnNavQuitIcon";

    public static final String  btnNavQuitZoomAllIcon = "btnNavQuitZoomAllIcon";

    public static final String  btnWidgetBg = "btnWidgetBg";
    public static final String  btnCenterFastWidgetBg = "btnCenterFastWidgetBg";

    public static final String  btnReportIcon = "btnReportIcon";
    public static final String  btnReportIconV2 = "btnReportIconV2";


    /**
     * These values mix camel case and snake case, so btnReportIconTrafficCause holds
     * btnReportIcon_traffic_cause rather than its own field name.
     */
    public static final String  btnReportIconTrafficCause = "btnReportIcon_traffic_cause";
    public static final String  btnReportIconTrafficCauseV2 = "btnReportIcon_traffic_cause_v2";
    public static final String  btnReportIconTrafficCauseMask = "btnReportIcon_traffic_cause_mask";
    public static final String  btnReportIconTrafficCauseMaskV2 = "btnReportIcon_traffic_cause_mask_v2";

    /**
     * From here to the end every value is identical to its field name, unlike the mixed keys just
     * above.
     */
    public static final String  btnDivoiceIcon = "btnDivoiceIcon";

    public static final String  btnDivoiceIconNoMicP = "btnDivoiceIconNoMicP";


    public static final String  btnPlayIcon = "btnPlayIcon";

    public static final String  btnQuickSettingIcon = "btnQuickSettingIcon";

    public static final String  btnQuickSettingIconV2 = "btnQuickSettingIconV2";

    public static final String  btnModeNormalIcon = "btnModeNormalIcon";

    public static final String  btnModeFastIcon = "btnModeFastIcon";

    /**
     * Bridge up and down keys each carry a V2 variant as a separate string.
     */
    public static final String  btnBridgeUpIcon = "btnBridgeUpIcon";

    public static final String  btnBridgeUpIconV2 = "btnBridgeUpIconV2";

    public static final String  btnBridgeDownIcon = "btnBridgeDownIcon";

    public static final String  btnBridgeDownIconV2 = "btnBridgeDownIconV2";




}
