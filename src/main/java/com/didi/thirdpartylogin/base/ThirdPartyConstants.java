/*
 * String keys naming one-key login solutions, including the undocumented ONE_KEY_CL.
 */
package com.didi.thirdpartylogin.base;

/**
 * 第三方登录的一些常量类
 */
public class ThirdPartyConstants {
    /**
     * 一键登录的key值
     */
    public static final String ONE_KEY_MOB = "oneKeyMob";
    /**
     * 阿里云一键登录
     */
    public static final String ONE_KEY_ALI = "oneKeyAli";
    public static final String ONE_KEY_CL = "oneKeyCL";
}
