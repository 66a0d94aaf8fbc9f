/*
 * Receives each successful response passed to CommonParams.notifyListeners.
 */
package x0;

import com.didi.drivingrecorder.net.http.BaseResponse;

public interface ResponseCallback<T extends BaseResponse> {

    /**
     * 成功回调
     */
    void onResponse(T pResponse);
}
