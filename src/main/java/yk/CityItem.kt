package yk

import com.didi.sdk.business.core.sfc.home.model.Address

/** A row of the city list: the city's address. */
class CityItem(val address: Address?)
