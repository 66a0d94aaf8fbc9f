/*
 * Default RPC callback that forwards each successful response to the listeners registered in
 * CommonParams and does nothing on failure.
 */
package x0;

import com.didi.drivingrecorder.net.http.BaseResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public abstract class BaseResponseCallback<T extends BaseResponse>
        implements RpcService.Callback<T> {

    @Override public void onSuccess(T pT) {
        CommonParams.notifyListeners(pT);
    }

    @Override public void onFailure(IOException e) {
    }
}
