/*
 * Log sink; ThirdPartyLoginManager.logMessage forwards only non-empty messages here.
 */
package com.didi.thirdpartylogin.base;

/**
 * 登录日志监听接口
 */
public interface ThirdPartyLoginLogListener {
    void onLog(String msg);

}
