// Stand-in for the Apollo remote-config SDK's log record (the SDK can't be had here): what a toggle
// lookup hands to the log hook set by Apollo.setLogHook.
package com.didichuxing.apollo.sdk.log;

import java.util.Map;

public class ApolloLog {
    private final Map<String, Object> logInfo;

    public ApolloLog(Map<String, Object> logInfo) {
        this.logInfo = logInfo;
    }

    public Map<String, Object> getLogInfo() {
        return logInfo;
    }
}
