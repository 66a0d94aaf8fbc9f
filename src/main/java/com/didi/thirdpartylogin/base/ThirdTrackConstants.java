/*
 * Shared strings for tracking: the first group are parameter keys put into a ThirdTrackUtil map,
 * and the later groups are event ids and event names passed to trackAsync.
 */
package com.didi.thirdpartylogin.base;

public class ThirdTrackConstants {
    /**
     * Keys for the params map; ThirdTrackUtil.put skips any key that is empty or any value that is
     * null.
     */
    public static final String EVENT = "event";
    public static final String PRE_STATE = "pre_state";
    public static final String COST = "cost";
    public static final String ERRNO = "errno";
    public static final String WOATER = "woater";
    public static final String TOKEN_FROM = "token_from";
    public static final String SUPPLIER = "supplier";
    public static final String SCENE = "scene";
    public static final String PRENUMBER_SCENE = "prenumber_scene";
    public static final String PREFETCH_NUMBER = "prefetch_number";
    public static final String PREFETCH_NUMBER_STATE = "prefetch_number_state";

    /**
     * 自定义事件id
     */
    public static final String PUB_ONE_CLICK_LOGIN_PREFETCH_NUMBEROK_SW = "pub_one_click_login_prefetch_numberok_sw";
    public static final String PUB_ONE_CLICK_LOGIN_PREFETCH_NUMBERWRG_SW = "pub_one_click_login_prefetch_numberwrg_sw";
    public static final String PUB_PAS_ONE_CLICK_LOGIN_TOKEN_WRG_SW="pub_pas_one_click_login_token_wrg_sw";
    public static final String PUB_PAS_ONE_CLICK_LOGIN_TOKEN_OK_SW="pub_pas_one_click_login_token_ok_sw";
    public static final String PUB_PAS_ONE_CLICK_LOGIN_CHECKWRG_SW="pub_pas_one_click_login_checkwrg_sw";
    public static final String PUB_PAS_ONE_CLICK_LOGIN_CHECK_SW="pub_pas_one_click_login_check_sw";
    public static final String PUB_PASSPORT_PRENUMBER_BT="pub_passport_prenumber_bt";

    /**
     * Event names, and category-like values such as click, pageview and elapse, for the
     * two-argument ThirdTrackUtil constructor.
     */
    public static final String PASSPORT_PRENUMBER_EL = "passport_prenumber_el";
    public static final String PASSPORT_AKEY_TOKEN_EL = "passport_akey_token_el";
    public static final String CLICK = "click";
    public static final String PAGEVIEW = "pageview";
    public static final String ELAPSE = "elapse";
    /**
     * Same text as COST, so putting either key writes the same map entry.
     */
    public static final String COST_LEGACY = "cost";

}
