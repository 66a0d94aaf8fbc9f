/*
 * Lets code that holds only a plain function trigger the controller's refreshConfig.
 */
package com.didi.sdk.foundation.net.biz

internal class RequestParamsRefreshAction(private val receiver: RequestParamsController) : () -> Unit {
    public override fun invoke() {
        receiver.refreshConfig()
    }

}
