package com.sdk.address.commute.presenter

import android.content.Context
import android.content.Intent
import com.sdk.poibase.model.common.RpcCommonPoi

/** The home/company address page: what the presenter shows on the page and what the page asks of it. */
interface CommonAddressContract {
    interface View {
        fun updateHomeView(homePoi: RpcCommonPoi?)
        fun updateCompanyView(companyPoi: RpcCommonPoi?)
        fun updateBackupServerSwitch(switch: Boolean)
        fun showBackupServer(success: Boolean)
        fun onNavigateBack()
        fun onDismiss()
        fun finishContainer(cancelable: Boolean)
    }

    interface Presenter {
        /** Opens the place picker for the home (3) or company (4); successMsg is shown once it is saved. */
        fun savePoi(context: Context, itemType: Int, isModify: Boolean, successMsg: Int)
        fun deletePoi(itemType: Int)
        fun switchBackupServer(switch: Boolean)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun onBackPressed()
    }
}
