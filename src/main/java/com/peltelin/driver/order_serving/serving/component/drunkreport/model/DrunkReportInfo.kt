package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The drunk-passenger report info of an order, in "data". */
class DrunkReportInfo : BaseNetResponse() {
    val data: Data? = null

    class Data
}
