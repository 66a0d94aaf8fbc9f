// Stand-in for the Apollo remote-config SDK's error record (the SDK can't be had here): what a
// failed toggle lookup hands to the error hook set by Apollo.setLogHook.
package com.didichuxing.apollo.sdk.log;

public class ApolloErrorLog {
    private final String errorCode;
    private final String errorMsg;

    public ApolloErrorLog(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
