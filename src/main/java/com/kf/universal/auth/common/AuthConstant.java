/*
 * Holds the request codes, the negative error codes and the WeChat app id shared by the
 * authorization flow. errorCodeCancel's value -2 is the code the verify activity writes when the
 * user presses back.
 */
package com.kf.universal.auth.common;

public class AuthConstant {
    //请求码
    public static final int requestCodeCancel = 127;
    public static final int requestCodeAuth = 128;
    public static final int requestCodeVerifyPage = 101;
    public static final int requestCodeIdentity = 192;
    public static final int requestCodeBind = 150;

    //错误码
    public static final int errorCodeCancel = -2;
    public static final int errorCodeNetwork = -3;
    public static final int errorCodeTimeout = -4;
    public static final int errorCodeOther = -5;
    public static final int errorCodeUnknown = -1;

    //微信appId
    public static final String wxAppId = "YOUR_WECHAT_APP_ID";
}
