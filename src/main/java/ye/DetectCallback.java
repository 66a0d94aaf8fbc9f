/*
 * Receives detection output: each onDetected call pairs raw bytes with a DetectResultBean, while
 * camera info, text messages and errors arrive through their own methods.
 */
package ye;

import androidx.annotation.Nullable;

import com.didi.safety.onesdk.callback.OneSdkCameraInfo;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface DetectCallback {

    void onError(Throwable throwable);

    @Nullable
    void onDetected(byte[] data, DetectResultBean result);

    void onCameraInfo(OneSdkCameraInfo data);

    void onMessage(String msg);
}
