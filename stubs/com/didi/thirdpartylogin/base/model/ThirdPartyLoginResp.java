// Stand-in for the one-key login SDK's login response (the sign-in SDK is not part of this project);
// the project only hands it on to ThirdPartyLoginListener.
package com.didi.thirdpartylogin.base.model;

public class ThirdPartyLoginResp {
}
