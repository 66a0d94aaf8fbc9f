// Stand-in for the unified-login SDK's network layer type (the sign-in SDK is not part of this
// project); LoginMock holds one that a test or debug build sets.
package com.didi.unifylogin.base.api;

public interface ILoginNetBiz {
}
