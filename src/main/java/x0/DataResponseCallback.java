/*
 * Default RPC callback for data responses that forwards each success to the CommonParams listeners
 * and ignores failures.
 */
package x0;

import com.didi.drivingrecorder.net.http.DataResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public abstract class DataResponseCallback<R extends DataResponse>
        implements RpcService.Callback<R> {

    @Override public void onSuccess(R pR) {
        CommonParams.notifyListeners(pR);
    }

    @Override public void onFailure(IOException e) {

    }
}
