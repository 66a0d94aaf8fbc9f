/*
 * Builder that collects parameters for one tracking event and passes them to
 * ThirdPartyLoginManager.trackAsync.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdTrackUtil {
    public Map<String, Object> params;
    public String eventName;
    /**
     * Stays null when the one-argument constructor is used, and is passed on as null.
     */
    public String category;

    /**
     * 事件
     */
    public ThirdTrackUtil(String eventName) {
        this.eventName = eventName;
        params = new HashMap<>();
    }

    /**
     * 事件
     */
    public ThirdTrackUtil(String eventName, String category) {
        this.eventName = eventName;
        this.category = category;
        params = new HashMap<>();
    }

    /**
     * Empty keys and null values are skipped without error; returning this allows chains such as
     * new ThirdTrackUtil(name).put(key, value).track(login).
     */
    public ThirdTrackUtil put(String key, Object object) {
        if (params != null && !TextUtils.isEmpty(key) && object != null)
            params.put(key, object);
        return this;
    }

    /**
     * Hands over this builder's own map, so later puts may reach the queued task.
     */
    public void track(AbsThirdPartyLoginBase thirdLogin) {
        ThirdPartyLoginManager.trackAsync(thirdLogin, eventName, category, params);
    }
}
