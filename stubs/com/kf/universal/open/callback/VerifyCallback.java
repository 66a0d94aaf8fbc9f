// Stand-in for the universal pay SDK's verify callback (the payment channels' verify service is not
// rebuilt here): the channel's answer, an auth code or an error code.
package com.kf.universal.open.callback;

public interface VerifyCallback {
    void onError(int channelId, int errorCode);

    void onSuccess(int channelId, String authCode);
}
