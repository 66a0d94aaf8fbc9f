// Stand-in for the universal pay SDK's verify settings (its config service is not here): the verify
// view version is read from the Apollo toggle "universal_pay_verify_version", param "version"; 0
// while the toggle is off or has no such param.
package com.kf.universal.auth.feature.verify.view;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class VerifyConstant {
    public static int getVerifyVersion() {
        IToggle toggle = Apollo.getToggle("universal_pay_verify_version");
        return toggle.isEnabled() ? toggle.getExperiment().getParam("version", 0) : 0;
    }
}
