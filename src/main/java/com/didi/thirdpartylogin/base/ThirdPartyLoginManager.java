/*
 * Static registry of login providers with shared logging and tracking hooks. Providers are added
 * to loginList, which is created on the first add, looked up by name among enabled ones, and
 * pruned by refreshEnabledList. A single one-key login instance is held in its own field. Messages
 * go to logListener, and tracking goes to trackListener, with trackAsync running callbacks on one
 * background thread. All state is static and shared by every caller, so a log listener set after
 * addLogin misses the earlier add messages.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 第三方登录列表
 */
public class ThirdPartyLoginManager {

    /**
     * 登录列表
     */
    public static List<AbsThirdPartyLoginBase> loginList;
    public static ThirdPartyLoginLogListener logListener;
    public static ThirdPartyLoginTrackListener trackListener;
    /**
     * One worker thread runs tracking tasks one at a time, in the order they were submitted.
     */
    private static final ExecutorService trackExecutor = Executors.newSingleThreadExecutor();

    /**
     * 添加登录工具类
     */
    public static void addLogin(AbsThirdPartyLoginBase thirdPartyLogin) {
        // A null provider is logged and ignored, so loginList stays null if nothing real is ever
        // added.
        if (thirdPartyLogin == null) {
            logMessage("addThirdPartyLogin is null ");
            return;
        }
        // The list is created lazily; before the first successful add, getLoginList returns null.
        if (loginList == null) {
            loginList = new ArrayList<>();
        }
        logMessage("addThirdPartyLogin :" + thirdPartyLogin.getName());
        // Duplicates are not checked, so the same instance added twice appears twice, and
        // removeLogin drops only the first occurrence.
        loginList.add(thirdPartyLogin);
    }

    @Deprecated
    public static void addLoginWithName(AbsThirdPartyLoginBase thirdPartyLogin, String name) {

    }

    /**
     * 删除登录工具类
     */
    public static void removeLogin(AbsThirdPartyLoginBase thirdPartyLogin) {
        // Nothing registered yet means there is nothing to remove.
        if (loginList == null) {
            return;
        }
        loginList.remove(thirdPartyLogin);
    }

    /**
     * 设置打印日志接口
     */
    public static void setLogListener(ThirdPartyLoginLogListener listener) {
        // A null argument is ignored, so this method cannot clear a listener once it is set.
        if (listener != null) {
            logListener = listener;
        }
    }

    /**
     * Unlike setLogListener, null is accepted here and turns off all tracking.
     */
    public static void setTrackListener(ThirdPartyLoginTrackListener trackListener) {
        ThirdPartyLoginManager.trackListener = trackListener;
    }

    /**
     * 获取已经注册的登录列表
     */
    public static List<AbsThirdPartyLoginBase> getLoginList() {
        // Returns the field itself, or null before any add; after refreshEnabledList it is a new
        // list, so earlier references keep the old contents.
        return loginList;
    }

    /**
     * 获取已注册且为enable的第三方登录信息
     *
     * @param name 第三方登录名称：
     */
    public static AbsThirdPartyLoginBase getLoginByName(String name) {
        // A null or empty name returns null. Otherwise the first provider in registration order
        // with that name that is enabled wins; for example, with two "x" entries where the first
        // is disabled, the second is returned.
        if (!TextUtils.isEmpty(name) && loginList != null) {
            for (AbsThirdPartyLoginBase item : loginList) {
                if (name.equals(item.getName()) && item.isEnabled()) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * 是否有可用的三方组件
     */
    public static boolean hasEnabledLogin() {
        if (loginList == null) return false;
        for (AbsThirdPartyLoginBase item : loginList) {
            if (item.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 公用方法打印日志
     */
    public static void logMessage(String msg) {
        // Empty messages are dropped, and nothing is logged until a listener is set.
        if (logListener != null && !TextUtils.isEmpty(msg)) {
            logListener.onLog(msg);
        }
    }

    /**
     * 事件埋点
     */
    @Deprecated
    public static void trackEvent(String eventId, AbsThirdPartyLoginBase thirdPartyLoginBase) {
        // Called synchronously on the caller's thread, unlike trackAsync.
        if (trackListener != null && thirdPartyLoginBase != null && !TextUtils.isEmpty(eventId)) {
            trackListener.onEvent(eventId, thirdPartyLoginBase);
        }
    }

    /**
     * 异步处理 增加跟踪事件
     */
    public static void trackAsync(final AbsThirdPartyLoginBase thirdLogin, final String eventName, final String category, final Map<String, Object> params) {
        // Nothing is queued when there is no track listener, no provider or an empty event name.
        // The params map is passed as is, so changes made after this call may be seen by the task.
        if (trackListener != null && thirdLogin != null && !TextUtils.isEmpty(eventName)) {
            // Runs on a shared single-thread executor, off the caller's thread; the four-argument
            // onTrack is called before the three-argument one.
            trackExecutor.execute(new Runnable() {
                public void run() {
                    getTrackListener().onTrack(thirdLogin, eventName, category, params);
                    getTrackListener().onTrack(thirdLogin, eventName, params);
                }
            });
        }
    }

    /**
     * 获取一键登录实例
     */
    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }

    /**
     * 获取埋点监听
     */
    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }

    public static AbsOneKeyLogin oneKeyLogin;

    /**
     * 设置一键登录实例
     */
    public static void setOneKeyLogin(AbsOneKeyLogin oneKeyLogin) {
        ThirdPartyLoginManager.oneKeyLogin = oneKeyLogin;
    }

    /**
     * 刷新可用三方的列表
     */
    public static void refreshEnabledList() {
        // Replaces loginList with a new list of only the enabled providers, keeping their order;
        // for example, [A on, B off, C on] becomes [A, C]. A dropped provider does not come back
        // if it is enabled later unless it is added again. A null or empty list is left untouched.
        if (loginList != null && loginList.size() > 0) {
            List<AbsThirdPartyLoginBase> result = new ArrayList<>();
            List<AbsThirdPartyLoginBase> temp = getLoginList();
            for (AbsThirdPartyLoginBase item : temp) {
                if (item.isEnabled()) {
                    result.add(item);
                }
            }
            loginList = result;
        }
    }
}
