/*
 * Builds and shows a red-envelope input dialog for an intercepted online-status change when a
 * usable FragmentActivity exists, and returns that dialog or null. An invalid activity is swapped
 * for the tracker's current one. The caller's listener is attached to the intercept data, and the
 * dialog is shown through DialogManager.
 */
package redenvelope;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityTracker;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.carstatus.api.RedEnvelopeServiceProvider;
import com.didi.sdk.business.core.home.component.widgets.redenvelope.HomeRedEnvelopeInptDialog;
import com.didi.sdk.business.view.DialogManager;
import com.didi.sdk.tools.utils.ActivityUtils;

import service.ServiceImpl;

@ServiceImpl(RedEnvelopeServiceProvider.class)
public class RedEnvelopeDialogProvider implements RedEnvelopeServiceProvider{
    @Override
    public DialogFragment createDialog(Context context, OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData interceptData, DialogServiceProvider.ButtonClickCallback listener) {
        if (interceptData == null) {
            return null;
        }

        FragmentActivity fragmentActivity = null;
        DialogFragment dialogFragment = null;

        // Any other kind of context skips all of the steps below and returns null.
        if (context instanceof FragmentActivity) {

            fragmentActivity = (FragmentActivity) context;
            // Fall back to the current activity when the given one can no longer be used
            if (ActivityUtils.isActivityInvalid(fragmentActivity)) {
                fragmentActivity = ActivityTracker.getInstance().getCurrentActivity();
            }

            // The tracker's activity is checked again because it may also be invalid; in that case
            // no dialog is made and null is returned.
            if (!ActivityUtils.isActivityInvalid(fragmentActivity)) {
                dialogFragment = new HomeRedEnvelopeInptDialog();
                ((HomeRedEnvelopeInptDialog) dialogFragment).setInterceptData(interceptData);
                // The caller's listener travels on the intercept data instead of being passed to
                // the dialog directly.
                interceptData.btnClickCallback = listener;

                if (fragmentActivity != null) {
                    DialogManager.getInstance().showDialog(fragmentActivity.getSupportFragmentManager(), dialogFragment, 0);
                }
            }
        }

        return dialogFragment;
    }
}
