/*
 * Events an address row reports: a tap with its position and sub-index, a delete request with an
 * optional AddressDeleteCallback, and a wrong-data report.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

internal interface OnItemActionListener {
    fun onItemClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.RecPoiSugSearchInfo?, position:Int, subIndex:Int)

    fun deleteAddress(address: RpcPoi, callback:AddressDeleteCallback?)

    fun reportWrong(address: RpcPoi)
}
