package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi

/** Told when an address has been deleted, so its row can go. */
internal interface AddressDeleteCallback {
    fun onDelete(address: RpcPoi?)
}
