package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {

    /**
     * Call before showing, because the texts are bound when the view is created. A cancel button
     * takes priority over a confirm button. With neither, a default confirm button is used.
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
                // getResources needs the fragment to be attached to its host.
                setButton(getResources().getString(R.string.universal_confirm),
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
