/*
 * Checks that BalanceMethod completes as soon as pay is called: the callback runs exactly once,
 * even with a null argument, and methodCode returns 126.
 */
package com.kf.universal.pay.sdk.method.balance

import com.kf.universal.pay.sdk.method.internal.PayMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BalanceMethodTest {
    @Test
    fun balancePaymentCompletesAtOnce() {
        var completed = 0
        val method = BalanceMethod(RuntimeEnvironment.getApplication())
        // The callback is set before pay because completion is expected during the call itself,
        // with nothing left to wait for.
        method.mCallBack = PayMethod.CallBack { completed++ }
        method.pay(null)
        assertEquals(1, completed)
        assertEquals(126, method.methodCode())
    }
}
