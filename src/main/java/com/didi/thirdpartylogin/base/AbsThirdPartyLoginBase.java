/*
 * Base class for one login provider. Subclasses supply getName, getKey, login and
 * onActivityResult, and report the outcome through notifySuccess or notifyFailure. Those notify
 * methods call the listener field, not the listener argument passed to login, and clear the field
 * after the call. Logging goes through ThirdPartyLoginManager.logMessage, so nothing appears until
 * a log listener is set there.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

/**
 * 各大第三方登录Base 所有的第三方登录需继承此类
 */
public abstract class AbsThirdPartyLoginBase {
    /**
     * 具体登录提供者名字
     */
    public abstract String getName();

    /**
     * 标示
     */
    public abstract String getKey();

    /**
     * 区分标识
     */
    public String tag;
    /**
     * 监听
     */
    public ThirdPartyLoginListener listener = null;
    /**
     * 该第三方组件显示报样式
     */
    public String label;
    public int loginType;

    public AbsThirdPartyLoginBase(String tag) {
        this.tag = tag;
    }

    /**
     * 设置登录来源
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * 获取登录来源
     */
    public int getLoginType() {
        return loginType;
    }

    /**
     * 当前第三方登录是否可用
     */
    public boolean isEnabled() {
        // Default is always enabled; getLoginByName, hasEnabledLogin and refreshEnabledList in
        // ThirdPartyLoginManager filter on this.
        return true;
    }

    /**
     * 是否为一键登录的解决方案
     */
    public boolean isOneKeyLogin() {
        return false;
    }

    /**
     * 登录方法
     */
    public abstract void login(Activity activity, ThirdPartyLoginListener listener);

    /**
     * 回调
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public void log(String msg) {
        ThirdPartyLoginManager.logMessage(msg);
    }

    /**
     * 通知成功
     */
    public void notifySuccess(String name, String token) {
        log(getName() + "获取成功");
        // Clearing the listener after the call means each listener hears at most one outcome; a
        // later success or failure only logs.
        if (listener != null) {
            listener.onSuccess(name, token);
            listener = null;
        }
    }

    /**
     * 通知失败
     */
    public void notifyFailure(Exception exception) {
        // A null exception logs just the name and failure text, and null is still passed to
        // onFailure.
        log(getName() + "获取失败" + (exception == null ? "" : exception.toString()));
        if (listener != null) {
            listener.onFailure(exception);
            listener = null;
        }
    }
}
