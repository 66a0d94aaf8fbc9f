// Stand-in for the one-key login SDK's provider base (the sign-in SDK is not part of this project):
// a third-party login provider that ThirdPartyLoginManager holds as its one-key login.
package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;

public abstract class AbsOneKeyLogin extends AbsThirdPartyLoginBase {
    public AbsOneKeyLogin(String tag) {
        super(tag);
    }
}
