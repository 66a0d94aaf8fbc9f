/*
 * Tracking callbacks: onEvent is called by trackEvent, and both onTrack overloads are called by
 * trackAsync on its worker thread, the four-argument one first.
 */
package com.didi.thirdpartylogin.base;

import java.util.Map;

public interface ThirdPartyLoginTrackListener {
    /**
     * 事件埋点
     */
    public void onEvent(String eventId, AbsThirdPartyLoginBase thirdLogin);

    /**
     * 通用事件埋点
     *
     * @param eventId eventId
     * @param params  参数
     */
    public void onTrack(AbsThirdPartyLoginBase thirdLogin, String eventId, Map<String, Object> params);

    /**
     * 通用事件埋点
     */
    public void onTrack(AbsThirdPartyLoginBase thirdLogin, String eventName, String category, Map<String, Object> params);
}
