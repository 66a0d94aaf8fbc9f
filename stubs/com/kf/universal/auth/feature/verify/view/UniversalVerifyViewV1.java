// Stand-in for the universal pay SDK's second verify view version (the payment channels' verify
// service is not rebuilt here): the same panel and channel answer as UniversalVerifyView.
package com.kf.universal.auth.feature.verify.view;

import android.content.Context;

public class UniversalVerifyViewV1 extends UniversalVerifyView {
    public UniversalVerifyViewV1(Context context) {
        super(context);
    }
}
