/*
 * Declares what a view must offer to display one BroadOrder: show, refresh, dismiss and clear it,
 * accept a SerialOrderPresenter, and the onCreate and onDestroy lifecycle hooks.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IBaseView
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

/**
 * 串单视图接口
 */
interface ISerialOrderView: IBaseView {

    fun showOrder(broadOrder: BroadOrder)

     fun dismissOrder()

     fun refreshOrder(broadOrder: BroadOrder)

     fun clearOrder()

     fun setPresenter(presenter: SerialOrderPresenter)

     fun onCreate()

    fun onDestroy()

}
