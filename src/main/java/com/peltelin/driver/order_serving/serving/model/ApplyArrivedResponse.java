package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The answer to an arrival request: the intercept to run, in "data". */
public class ApplyArrivedResponse extends BaseNetResponse {
    @SerializedName("data")
    private InterceptModel interceptModel;

    public InterceptModel getInterceptModel() {
        return interceptModel;
    }
}
