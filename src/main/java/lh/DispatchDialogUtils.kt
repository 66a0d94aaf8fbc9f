/*
 * Shows dispatch pop-ups and service dialogs, and turns the JSON hook info carried by a DMC
 * message into the dialog data that showDialog takes. parseHookInfo parses the hook string with
 * Gson and converts it through toDialogInfo, so its result can be passed straight to showDialog.
 * Both display methods do nothing when their input is null or has an empty title.
 */
package lh

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.PopDialogManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import ih.PopDialog
import ku.CollectionUtils
import rg.DmcMessage
import java.util.ArrayList

object DispatchDialogUtils {

    fun showPopInfo(supportFragmentManager: FragmentManager, context: Context, popInfo: DispatchDmcData.PopInfo?) {
        if (popInfo != null && !TextUtils.isEmpty(popInfo.title)) {
            // The pop info is wrapped in a PopDialog and queued through the shared
            // PopDialogManager instance.
            PopDialogManager.getInstance().show(supportFragmentManager, PopDialog(context, popInfo), 0)
        }
    }

    fun parseHookInfo(dmcMsg: DmcMessage<DispatchDmcData.Data>): DialogServiceProvider.DialogInfo? {
        var info: DialogServiceProvider.DialogInfo? = null
        try {
            if (!TextUtils.isEmpty(dmcMsg.data.hookInfo)) {
                // Blank hook info skips parsing, and a JsonSyntaxException is only logged, so both
                // cases return null.
                info = Gson().fromJson(
                    dmcMsg.data?.hookInfo,
                    DispatchDmcData.ExceptionInfo::class.java
                ).toDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            BusinessLogger.getInstance().log("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return info
    }

    fun showDialog(context: Context, info: DialogServiceProvider.DialogInfo?) {
        if (info != null && !TextUtils.isEmpty(info.title)) {
            // 默认的按钮文案
            if (CollectionUtils.isEmpty(info.button)) {
                val btnInfo = DialogServiceProvider.DialogInfo.DialogButtonInfo()
                btnInfo.text = context.getString(R.string.hh_dispatch_know)
                btnInfo.is_highlight = true
                btnInfo.type = 2
                val list: MutableList<DialogServiceProvider.DialogInfo.DialogButtonInfo> = ArrayList()
                list.add(btnInfo)
                // The caller's info object is changed in place, so it keeps this single
                // highlighted default button afterwards.
                info.button = list
            }
            DialogService.getInstance().showDialog(context, info)
        }
    }
}
