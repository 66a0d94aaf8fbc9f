package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;
import com.didi.sdk.foundation.net.BaseNetResponse;

import uz.ServiceInterface;

/**
 * The driver's online state (starting and ending work); implementations are found through
 * tz.SpiLoader by OnlineStateBusinessService.
 */
@ServiceInterface
public interface OnlineStateBusinessServiceProvider {

    /**
     * Whether the driver is at work (online).
     */
    boolean isOnline();

    /**
     * Starts work (goes online).
     */
    void startOff();

    /**
     * Ends work (goes offline).
     */
    void endOff(EndOffParams params);

    /**
     * Runs the intercept flow the server asked for; true when it was handled.
     */
    boolean intercept(InterceptParam param);

    /**
     * What ending work is asked with.
     */
    final class EndOffParams {
        private EndOffParams() {
        }

        public static EndOffParams create() {
            return new EndOffParams();
        }
    }

    /**
     * The server's answer to a change of the online state.
     */
    class SetOnlineStatusResponse extends BaseNetResponse {

        /**
         * Why the change was stopped, and what to show the driver.
         */
        public static class InterceptData {
            public int type;
        }

        /**
         * The pages the state dialog's two buttons open.
         */
        public static class SetOnlineStatusData {
            public String left_url;
            public String right_url;
        }
    }
}
