/*
 * Holds an ILoginNetBiz instance and a mock flag in public static fields, which can be set through
 * the accessors or directly.
 */
package com.didi.unifylogin.mock;

import com.didi.unifylogin.base.api.ILoginNetBiz;

public class LoginMock {
    public static ILoginNetBiz loginNetBiz;
    public static boolean mockEnabled;

    public static ILoginNetBiz getLoginNetBiz() {
        return loginNetBiz;
    }

    public static void setLoginNetBiz(ILoginNetBiz loginNetBiz) {
        LoginMock.loginNetBiz = loginNetBiz;
    }

}
