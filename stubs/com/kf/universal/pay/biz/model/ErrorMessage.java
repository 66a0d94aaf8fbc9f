// Stand-in for the universal pay SDK's error model (the pay service that sends it is not rebuilt
// here): the message and the optional cancel and confirm buttons of an error dialog.
package com.kf.universal.pay.biz.model;

import android.view.View;

public class ErrorMessage {
    public String message;
    public ErrorButton cancelBtn;
    public ErrorButton confirmBtn;

    public static class ErrorButton {
        public String text;
        public View.OnClickListener listener;
    }
}
