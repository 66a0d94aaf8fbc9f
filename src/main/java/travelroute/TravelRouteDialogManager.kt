/*
 * Fetches route details for a travel id and shows them in one RouteDialogFragment on the top
 * activity. fetchRoute shows a loading indicator and sends the request. Both callbacks hide the
 * indicator; a failure shows errmsg as a toast, and a success goes on to show. mDialogFragment
 * tracks the fragment on screen: show sets it after displaying the dialog, and dismissDialog or
 * the fragment's dismiss listener clears it.
 */
package travelroute

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ActivityUtil
import com.didi.sdk.tools.utils.TextUtil
import kotlin.jvm.JvmStatic
import routefragment.RouteDialogFragment
import routerequest.RouteRequest

object TravelRouteDialogManager {

    const val TAG: String = "TravelRouteDialogManager -> "
    private var mDialogFragment: RouteDialogFragment? = null

    @JvmStatic
    fun fetchRoute(travelId: String?) {
        // An empty id returns before the loading indicator appears, so nothing has to be hidden.
        if (TextUtil.isEmpty(travelId)) {
            return
        }
        LoadingService.getInstance().showLoading()
        RouteRequest().queryRoute(travelId, object : NetRequestCallback<SFCQueryRouteResponse> {
            override fun onReceiveResponse(item: String?, response: SFCQueryRouteResponse?) {
                LoadingService.getInstance().hideLoading()
                // A response counts as failed if it has no model or errno is nonzero; errno 0 with
                // a null model still shows a toast, whose text may be null.
                if (response?.routeDialogModel == null || response.errno != 0) {
                    ToastService.getInstance().showToast(response?.errmsg)
                } else {
                    // travelId is known to be non-empty here, so toString yields the id itself.
                    show(travelId.toString(), response.routeDialogModel)
                }
            }

            override fun onReceiveError(s: String?, response: BaseNetResponse?) {
                LoadingService.getInstance().hideLoading()
                ToastService.getInstance().showToast(response?.errmsg)
            }
        })
    }

    @JvmStatic
    fun dismissDialog() {
        // The condition reduces to non-null and showing; a tracked fragment that is not showing
        // stays referenced.
        if (mDialogFragment != null && (mDialogFragment == null || mDialogFragment!!.isShowing)) {
            mDialogFragment?.dismiss()
            mDialogFragment = null
        }
    }

    private fun show(travelId: String?, model: SFCRouteDialogModel?) {
        // While a dialog is showing, a new result is logged and dropped, so only one dialog is
        // tracked at a time.
        if (mDialogFragment != null && mDialogFragment!!.isShowing) {
            BusinessLogger.getInstance().log(TAG, "HomeDmcCenterDialogFragment isShowing")
            return
        }
        val topActivity = ActivityProvider.getInstance().getTopActivity()
        if (ActivityUtil.isActivityInvalid(topActivity)) {
            BusinessLogger.getInstance().log(TAG, "HomeDmcCenterDialogFragment topActivity is illegal")
            return
        }
        // A top activity that is not a FragmentActivity gives a null manager and ends the call.
        val activity: FragmentActivity? = if (topActivity is FragmentActivity) topActivity else null
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager == null) {
            BusinessLogger.getInstance().log(TAG, "HomeDmcCenterDialogFragment topActivity not is FragmentActivity, or fragmentManager == null")
            return
        }
        val dialogFragment = RouteDialogFragment.newInstance(travelId, model)
        // Clearing the reference on dismiss lets later show calls go past the guard above.
        dialogFragment.setDismissListener(object : RouteDialogFragment.OnDismissListener {
            override fun onDismiss() {
                mDialogFragment = null
            }
        })
        dialogFragment.showDialog(fragmentManager)
        mDialogFragment = dialogFragment
    }
}
