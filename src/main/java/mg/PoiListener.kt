/*
 * Callback notified of a selected RpcPoi and of refresh requests.
 */
package mg

import com.sdk.poibase.model.RpcPoi

interface PoiListener {
    fun onPoiSelected(address: RpcPoi)
    fun onRefresh()
}
