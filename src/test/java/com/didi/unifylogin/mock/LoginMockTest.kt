/*
 * Checks that LoginMock keeps only the network layer set most recently, and that its getter
 * returns that same instance.
 */
package com.didi.unifylogin.mock

import com.didi.unifylogin.base.api.ILoginNetBiz
import org.junit.Assert.assertSame
import org.junit.Test

class LoginMockTest {
    @Test
    fun theSetNetworkLayerReplacesTheEarlierOne() {
        val first = object : ILoginNetBiz {}
        val second = object : ILoginNetBiz {}
        LoginMock.setLoginNetBiz(first)
        LoginMock.setLoginNetBiz(second)
        assertSame(second, LoginMock.getLoginNetBiz())
    }
}
