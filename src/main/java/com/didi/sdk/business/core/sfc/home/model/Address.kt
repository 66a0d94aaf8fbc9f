package com.didi.sdk.business.core.sfc.home.model

import java.io.Serializable

/** A place (a city of the city picker) as the carpool home hands it between pages. */
class Address(var name: String? = null) : Serializable
