package com.peltelin.driver.order_serving.modifydeparture.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer to a departure-point change (errno, errmsg). */
class ModifyDepartureResultModel : BaseNetResponse()
