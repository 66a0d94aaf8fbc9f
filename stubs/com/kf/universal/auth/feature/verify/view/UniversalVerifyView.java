// Stand-in for the universal pay SDK's verify view (the payment channels' verify service is not
// rebuilt here): a bottom panel naming the channel with one confirm button. On confirm the channel
// answers as a billing stand-in does: it refuses (AuthConstant.errorCodeOther) unless a test has
// set the auth code it grants. The answer goes to the VerifyCallback and the page closes.
package com.kf.universal.auth.feature.verify.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kf.universal.auth.common.AuthConstant;
import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;
import com.kf.universal.pay.onecar.R;

public class UniversalVerifyView extends LinearLayout implements IUniversalVerifyView {
    /** The auth code the channel grants; null, as outside the tests, makes it refuse. */
    public static String grantedAuthCode;
    private VerifyParam verifyParam;
    private VerifyCallback verifyCallback;

    public UniversalVerifyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setVerifyParam(VerifyParam param) {
        verifyParam = param;
    }

    @Override
    public void setVerifyCallback(VerifyCallback callback) {
        verifyCallback = callback;
    }

    @Override
    public void init() {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(VERTICAL);
        panel.setBackgroundColor(getResources().getColor(R.color.universal_pay_panel));
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setTextColor(getResources().getColor(R.color.universal_pay_text));
        title.setText(getResources().getString(R.string.universal_verify_title, getCheckedChannelId()));
        Button confirm = new Button(getContext());
        confirm.setText(R.string.universal_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
        panel.addView(title);
        panel.addView(confirm);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void verify() {
        if (grantedAuthCode == null) {
            verifyCallback.onError(getCheckedChannelId(), AuthConstant.errorCodeOther);
        } else {
            verifyCallback.onSuccess(getCheckedChannelId(), grantedAuthCode);
        }
        ((Activity) getContext()).finish();
    }

    @Override
    public int getCheckedChannelId() {
        return verifyParam == null ? 0 : verifyParam.channelId;
    }

    /** A view animation leaves no trace when it ends, so the panel is hidden until the page closes. */
    @Override
    public void onExitAnimationEnd() {
        setVisibility(GONE);
    }

    @Override
    public void onDestroy() {
        verifyCallback = null;
    }
}
