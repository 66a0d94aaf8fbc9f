/*
 * Fills the common dialog from an ErrorMessage: the message becomes the detail text, and the
 * single button comes from the cancel button if present, else the confirm button, else a default
 * confirm label that dismisses. Call showError before the dialog is shown, because the text is
 * copied into the views when they are created.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.didi.sdk.tools.utils.ktx.AppContext;
import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {

    /**
     * errorMessage is dereferenced directly, so it must not be null.
     */
    public void showError(ErrorMessage errorMessage) {
        setDetail(errorMessage.message);

        ErrorMessage.ErrorButton cacelBtn = errorMessage.cancelBtn;
        if (cacelBtn != null) {
            setButton(cacelBtn.text, cacelBtn.listener);
        } else {
            ErrorMessage.ErrorButton confirmBtn = errorMessage.confirmBtn;
            if (confirmBtn != null) {
                setButton(confirmBtn.text, confirmBtn.listener);
            }
            else {
                // The app context, as the fragment is not attached to its host before it shows.
                setButton(AppContext.get().getString(R.string.universal_confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
            }
        }
    }
}
