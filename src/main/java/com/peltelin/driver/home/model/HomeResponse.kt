/*
 * Extends BaseNetResponse so Gson can fill a nullable payload of type T from the JSON "data"
 * field.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

open class HomeResponse<T> : BaseNetResponse() {
    @JvmField
    @SerializedName("data")
    var data : T? = null
}
