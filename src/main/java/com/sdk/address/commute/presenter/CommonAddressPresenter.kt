/*
 * Pushes the stored home, company and server state to the view on construction, then answers page
 * actions. Setting a place goes through PoiSelectActivity with the item type as the request code,
 * and onActivityResult stores the place that comes back. changed records any set or delete, so
 * that back ends the page with a result.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.sdk.address.address.PoiSelectActivity
import com.sdk.address.util.CommonAddressUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import dalvelia.MapUrlConfig
import poistore.PoiManager

/**
 * Shows the stored home and company and the backup-server state; sets a place chosen in the place
 * picker, deletes one, and switches the POI server between the primary and the backup hosts.
 */
class CommonAddressPresenter(
    private val view: CommonAddressContract.View,
    private val context: Context,
    private val addressParam: AddressParam<*, *>
) : CommonAddressContract.Presenter {
    private val poiController = PoiManager.getInstance(context.applicationContext).poiController
    /**
     * Kept from savePoi until the picker returns.
     */
    private var successMsg = 0
    private var changed = false

    init {
        view.updateHomeView(CommonAddressUtil.toRpcCommonPoi(poiController.homePoi))
        view.updateCompanyView(CommonAddressUtil.toRpcCommonPoi(poiController.companyPoi))
        // The switch shows on when the backup host is in use.
        view.updateBackupServerSwitch(!MapUrlConfig.getInstance().isUsePrimary)
    }

    override fun savePoi(context: Context, itemType: Int, isModify: Boolean, successMsg: Int) {
        this.successMsg = successMsg
        // The current address steers the picker's search by city and position; context must be an
        // Activity, or the cast on the next line fails.
        val param = PoiSelectParam<Any, Any>().apply { currentAddress = addressParam.currentAddress }
        (context as Activity).startActivityForResult(PoiSelectActivity.newIntent(context, param), itemType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val poi = data?.getSerializableExtra(PoiSelectActivity.EXTRA_RESULT) as? RpcPoi
        // A cancel or a missing place changes nothing.
        if (resultCode != Activity.RESULT_OK || poi == null) return
        // Only the home and company request codes are stored.
        if (requestCode != PoiManager.TYPE_HOME && requestCode != PoiManager.TYPE_COMPANY) return
        poiController.setPoi(requestCode, poi)
        changed = true
        Toast.makeText(context, successMsg, Toast.LENGTH_SHORT).show()
    }

    override fun deletePoi(itemType: Int) {
        // Marks the page changed whatever clearPoi found.
        poiController.clearPoi(itemType)
        changed = true
    }

    override fun switchBackupServer(switch: Boolean) {
        // This is MapUrlConfig's static switch, and later picker searches build their URL from
        // MapUrlConfig.
        if (switch) MapUrlConfig.switchToSecondary() else MapUrlConfig.switchToPrimary()
        view.updateBackupServerSwitch(switch)
        view.showBackupServer(switch)
    }

    /** After a change the page finishes with a result, otherwise it just goes back. */
    override fun onBackPressed() {
        if (changed) view.finishContainer(false) else view.onNavigateBack()
    }
}
