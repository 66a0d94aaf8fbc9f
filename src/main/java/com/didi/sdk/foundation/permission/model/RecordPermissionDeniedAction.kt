/*
 * Runs when a recording permission is denied. It first clears the request on the outer
 * RecordPermission and notifies the callback, then picks a follow-up by permission type. Each
 * branch passes the outer instance, activity, callback and permission to a RecordPermission
 * helper, then reports "2" if the helper returned something and "0" if it did not. Anything
 * returned is stored in the outer instance's record map under the permission type.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.hundredninemeatorlxn
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.business.api.RecordServiceProvider
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.tools.utils.Tracker
import java.lang.ref.WeakReference

internal class RecordPermissionDeniedAction(
        private val outer: RecordPermission,
        private val permission: PermissionServiceProvider.Permission,
        private val callback: PermissionServiceProvider.Callback?,
        private val activity: FragmentActivity
) : () -> Unit {
    public override fun invoke() {
        outer.clearPermission(permission)
        callback?.onPermissionDenied(permission)
        // Types other than 0 to 3 match no branch, so this stays null and nothing is reported or
        // recorded.
        var showFragment: hundredninemeatorlxn? = null
        when(permission.type) {
            0  -> {
                showFragment = RecordPermission.showOrderErrorCard(outer,activity, callback, permission)
                if (showFragment != null) {
                    RecordPermission.report(6, "2")
                    TrackService.getInstance().track("kf_home_orderInErrCard_sw", mapOf("page" to "home"))
                } else {
                    RecordPermission.report(6, "0")
                }
            }

            1  -> {
                showFragment = RecordPermission.showMicDialog(outer,activity, callback, permission)
                // Type 1 always sets the offline state, whether or not the mic dialog was
                // returned.
                OnlineStateService.getInstance().setOnlineState(OnlineStateServiceProvider.Holder.getOfflineState())
                if (showFragment != null) {
                    RecordPermission.report(7, "2")
                } else {
                    RecordPermission.report(7, "0")
                }
            }

            2  -> {
                showFragment = RecordPermission.startRecording(outer,activity, callback, permission)
                if (showFragment != null) {
                    RecordPermission.report(12, "2")
                    val config: RecordServiceProvider.AudioRecordConfig? = RecordService.getInstance().getAudioRecordConfig()
                    // A duration is tracked only when the helper returned something and a record
                    // config exists.
                    if (config != null) {
                        val time: Long = AudioRecordConfigUtils.calculateDuration(config)
                        Tracker.track(RecordPermission.getTag(outer), time)
                    }
                } else {
                    RecordPermission.report(12, "0")
                }
            }

            3  -> {
                showFragment = RecordPermission.showSettingsDialog(outer,activity, callback, permission)
            }

        }
        if (showFragment != null) {
            // The map holds a WeakReference, so this entry does not keep the returned object
            // reachable on its own.
            RecordPermission.getRecordMap(outer).put(permission.getType(), WeakReference<hundredninemeatorlxn>(showFragment))
        }
    }

}
