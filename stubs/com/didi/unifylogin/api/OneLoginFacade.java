// Stand-in for the unified login SDK's facade (sign-in is not rebuilt here): hands out the login
// store.
package com.didi.unifylogin.api;

import com.didi.unifylogin.store.LoginStore;

public class OneLoginFacade {
    public static LoginStore getStore() {
        return LoginStore.getInstance();
    }
}
