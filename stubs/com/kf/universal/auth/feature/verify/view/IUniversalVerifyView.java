// Stand-in for the universal pay SDK's verify view contract (the payment channels' verify service
// is not rebuilt here): what UniversalVerifyActivity asks of the view it hosts.
package com.kf.universal.auth.feature.verify.view;

import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;

public interface IUniversalVerifyView {
    void setVerifyParam(VerifyParam param);

    void setVerifyCallback(VerifyCallback callback);

    void init();

    int getCheckedChannelId();

    void onExitAnimationEnd();

    void onDestroy();
}
