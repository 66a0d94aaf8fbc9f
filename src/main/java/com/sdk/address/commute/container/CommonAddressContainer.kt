/*
 * Shows the home and company commute addresses inside a host activity and passes user actions to a
 * presenter. onCreateView inflates the layout, wires the two item views and the backup server
 * switch, creates the presenter, and registers a weakly held listener with PoiManager's
 * controller; onDestroyView removes that listener. Address changes reach the item views by two
 * routes: the presenter calls the update methods, and PoiManager events arrive through
 * WeakPoiListener. Menu taps open an action dialog to delete or revise an address, while switch
 * taps may first open a confirm dialog. Navigation, dismissal and finishing are handed to the host
 * activity.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import poistore.PoiListener
import poistore.PoiManager
import com.didi.sdk.view.dialog.CommonDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressContract
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.AddressLog
import com.sdk.address.util.CommonAddressUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import commutehost.CommuteHost
import actiondialog.ActionDialog
import java.lang.ref.WeakReference

/**
 * 类功能:家/公司
 */
class CommonAddressContainer(
  hostActivity: CommuteHost.Activity) : CommuteContainer(hostActivity),
  CommonAddressContract.View,HomeCompanyItemView.Listener{
  /**
   * Created in onCreateView, and every call through it is null-safe, so actions that arrive before
   * the view exists do nothing.
   */
  private var mPresenter: CommonAddressContract.Presenter? = null
  /**
   * The same instance must reach removeListener in onDestroyView, which then sets this field to
   * null.
   */
  private var mHomeCompanyChangedListener: WeakPoiListener? = null
  private var mHomeItemView: HomeCompanyItemView? = null
  private var mCompanyItemView: HomeCompanyItemView? = null
  private var mBackupServerSwitch: CommonAddressBackupServerLayout? = null
  /**
   * Leaves the handling of the backup server result to the host activity, passing this container
   * along with the result.
   */
  override fun showBackupServer(success: Boolean) {
    hostActivity.setBackupServer(this, success)
  }

  /**
   * 更新 家 item
   *
   * @param homePoi 家的地址
   */
  override fun updateHomeView(homePoi: RpcCommonPoi?) {
    AddressLog.debug(TAG, "updateHomeView() displayName== " + homePoi?.displayName)
    mHomeItemView?.updateView(homePoi)
  }

  /**
   * 更新 公司 item
   *
   * @param companyPoi 公司地址
   */
  override fun updateCompanyView(companyPoi: RpcCommonPoi?) {
    AddressLog.debug(TAG, "updateCompanyView() displayName== " + companyPoi?.displayName)
    mCompanyItemView?.updateView(companyPoi)
  }
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Runs after the base class has handled the result.
    mPresenter?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onNavigateBack() {
    hostActivity.onNavigateBack()
  }

  override fun onBackPressed(): Boolean {
    // Returning true consumes every back press, so the presenter alone decides what follows, for
    // example through onNavigateBack or finishContainer.
    mPresenter?.onBackPressed()
    return true
  }

  override fun onDismiss() {
    hostActivity.onDismiss()
  }

  override fun finishContainer(cancelable: Boolean) {
    hostActivity.finish(cancelable)
  }

  override fun onCreateView(inflate: LayoutInflater,
                            parent: LinearLayout,
                            addressParam: AddressParam<*, *>) {
    super.onCreateView(inflate, parent, addressParam)
    // Because parent is passed as the root, the layout is attached to parent and parent is
    // returned, so the lookups below search inside parent.
    val view = inflate.inflate(R.layout.commute_container_common_address, parent)
    mHomeItemView = view.findViewById(R.id.home_company_item_home_view)
    // Item types 3 and 4 mark home and company. onClickMenu checks only for 3 and treats any
    // other value as company.
    mHomeItemView?.setItemTypeAndListener(3, this)
    mCompanyItemView = view.findViewById(R.id.home_company_item_company_view)
    mCompanyItemView?.setItemTypeAndListener(4, this)
    mBackupServerSwitch = view.findViewById(R.id.home_company_item_backup_server_view)
    // The listener reads isSwitchOn at click time rather than when it is set up.
    mBackupServerSwitch?.apply {
      setOnSwitchClickListener(View.OnClickListener {
        onClickBackupSwitch(
          isSwitchOn
        )
      })
    }
    // The presenter gets this container as its view and the same AddressParam that the base class
    // received.
    mPresenter = CommonAddressPresenter(this, parent.context, addressParam)
    mHomeCompanyChangedListener = WeakPoiListener(this)
    // add listeners
    PoiManager.getInstance(parent.context.applicationContext).poiController.addListener(mHomeCompanyChangedListener)
  }

  /**
   * The argument passed to the presenter is the inverse of the switch state: true opens the
   * confirm dialog, whose positive button calls switchBackupServer(false), and false calls
   * switchBackupServer(true) directly.
   */
  private fun onClickBackupSwitch(switch: Boolean) {
    AddressLog.debug(TAG, "onClickBackupSwitch() switch== $switch")
    if (switch) {
      showConfirmDialog()
    } else {
      mPresenter?.switchBackupServer(true)
    }
  }

  private fun showConfirmDialog() {
    AddressLog.debug(TAG, "showConfirmDialog()")
    if (mBackupServerSwitch == null) {
      return
    }
    // Returns without a dialog if the switch view has no context; the dialog is built on the
    // application context but shown through the host's fragment manager.
    val context = mBackupServerSwitch!!.context ?: return
    val appContext = context.applicationContext ?: return
    CommonDialog.Builder(appContext)
      .setTitle(appContext.getString(R.string.sync_dialog_title_msg))
      .setMessage(appContext.getString(R.string.sync_dialog_content_msg))
      .setNegativeButton(
        appContext.getString(R.string.sync_dialog_cancel_msg) // 取消不需要动作
      ) { dialog: CommonDialog, _: View ->
        dialog.dismiss()
      }
      .setPositiveButton(R.string.sync_dialog_ok_msg) { dialog: CommonDialog, _: View ->
        dialog.dismiss()
        mPresenter?.switchBackupServer(false)
      }
      .setCancelable(false)
      .create()
      .show(hostActivity.supportFragmentManager, "sync_dialog_close_tag")
  }
  override fun onDestroyView() {
    super.onDestroyView()
    // Must run before the field is cleared, since removeListener needs the instance that was
    // registered.
    PoiManager.getInstance(
      hostActivity.hostContext
        .applicationContext
    ).poiController.removeListener(mHomeCompanyChangedListener)
    mHomeCompanyChangedListener = null
  }

  /**
   * Edit or delete commute address
   */
  override fun onClickMenu(itemType: Int) {
    AddressLog.debug(TAG, "onClickMenu() itemType== $itemType")
    val title: Int
    val description: Int
    if (itemType == 3) {
      title = R.string.revise_home_address
      description = R.string.delete_home_address
    } else {
      // default company
      title = R.string.revise_company_address
      description = R.string.delete_company_address
    }
    ActionDialog.Builder()
      .setFirstText(description)
      .setSecondText(title)
      .setListener(object : ActionDialog.Listener {
        override fun onFirstClick(dialog: DialogFragment) {
          mPresenter?.deletePoi(itemType)
          dialog.dismiss()
        }

        override fun onSecondClick(dialog: DialogFragment) {
          mPresenter?.savePoi(
            hostActivity.hostContext,
            itemType,
            true,
            R.string.poi_one_address_modify_success
          )
          dialog.dismiss()
        }
      })
      .build()
      .show(hostActivity.supportFragmentManager, "revise_home_company_tag")
  }

  /**
   * Set commute address home or company
   */
  override fun onClickToSet(itemType: Int) {
    AddressLog.debug(TAG, "onClickToSet() itemType== $itemType")
    // Unlike the revise path in onClickMenu, this passes false together with the set-success
    // message.
    mPresenter?.savePoi(hostActivity.hostContext, itemType, false, R.string.poi_one_address_set_success)
  }

  override fun updateBackupServerSwitch(switch: Boolean) {
    AddressLog.debug(TAG, "updateBackupServerSwitch() switch== $switch")
    mBackupServerSwitch?.setBackupServerSwitch(switch)
  }

  /**
   * Holds the container weakly, so the controller's listener list does not keep the container
   * alive, and each callback does nothing once it has been collected. RpcPoi values are converted
   * through CommonAddressUtil, while the cleared events pass null straight to the update methods.
   */
  class WeakPoiListener(container: CommonAddressContainer) : PoiListener {
    private val weakReference: WeakReference<CommonAddressContainer>
    override fun onHomePoiUpdated(homePoi: RpcPoi?) {
      val container = weakReference.get() ?: return
      container.updateHomeView(CommonAddressUtil.toRpcCommonPoi(homePoi))
    }

    override fun onCompanyPoiUpdated(companyPoi: RpcPoi?) {
      val container = weakReference.get() ?: return
      container.updateCompanyView(CommonAddressUtil.toRpcCommonPoi(companyPoi))
    }

    override fun onPoisUpdated(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
      // The reference is read again before each update, so the home update can run while the
      // company update is skipped if the container is collected in between.
      val container = weakReference.get()
      if (container != null) {
        container.updateHomeView(CommonAddressUtil.toRpcCommonPoi(homePoi))
      }
      val container2 = weakReference.get()
      if (container2 != null) {
        container2.updateCompanyView(CommonAddressUtil.toRpcCommonPoi(companyPoi))
      }
    }

    override fun onHomePoiCleared() {
      val container = weakReference.get() ?: return
      container.updateHomeView(null)
    }

    override fun onCompanyPoiCleared() {
      val container = weakReference.get() ?: return
      container.updateCompanyView(null)
    }

    override fun onAllPoisCleared() {
      val container1 = weakReference.get()
      if (container1 != null) {
        container1.updateHomeView(null)
      }
      val container2 = weakReference.get()
      if (container2 != null) {
        container2.updateCompanyView(null)
      }
    }

    init {
      weakReference = WeakReference<CommonAddressContainer>(container)
    }
  }

  companion object {
    /**
     * Tag used by every debug log call in this container.
     */
    private const val TAG = "CommonAddressContainer"
  }

}
