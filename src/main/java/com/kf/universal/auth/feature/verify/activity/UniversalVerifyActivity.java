/*
 * Hosts the verification page. It reads a VerifyParam from the launching intent, builds one of two
 * verification views according to VerifyConstant's version, and attaches it with an enter
 * animation. It reports the outcome to the caller as a result intent: success and failure from the
 * view, and the back key, all set RESULT_OK with a code extra of 1 or 2. Closing goes through the
 * overridden finish(), which plays the exit animation; animationListener's onAnimationEnd then
 * does the real finish.
 */
package com.kf.universal.auth.feature.verify.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.kf.universal.auth.feature.verify.view.IUniversalVerifyView;
import com.kf.universal.auth.feature.verify.view.UniversalVerifyView;
import com.kf.universal.auth.feature.verify.view.UniversalVerifyViewV1;
import com.kf.universal.auth.feature.verify.view.VerifyConstant;
import com.kf.universal.base.utils.AnimationHelper;
import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;
import com.kf.universal.pay.onecar.R;

import i6.StatusBarHelper;

/**
 * 鉴权总入口活动
 */
public class UniversalVerifyActivity extends FragmentActivity {
    /**
     * Assigned in onCreate before the parameter check, so onBackPressed and onDestroy read it
     * without a null check.
     */
    public IUniversalVerifyView view;
    /**
     * Stays null when the intent lacks the extra, and the page then closes at once.
     */
    public VerifyParam verifyParam;

    /**
     *  鉴权页面回调
     */
    public VerifyCallback verifyCallback = new VerifyCallback() {
        /*
         * @Params：渠道id, 错误码
         * 鉴权失败
         * */
        @Override
        public void onError(int channelId, int errorCode) {
            // Only records the result; it does not close the page itself.
            Intent intent = new Intent();
            intent.putExtra("code", 2);
            // code 2 marks failure, and the error code and channel id are sent with it.
            intent.putExtra("key_error_code", errorCode);
            intent.putExtra("key_channel_id", channelId);
            setResult(Activity.RESULT_OK, intent);
        }

        /*
         * @Params：渠道id, authCode
         * 鉴权成功
         * */
        @Override
        public void onSuccess(int channelId, String authCode) {
            Intent intent = new Intent();
            // code 1 marks success and carries the auth code the caller needs.
            intent.putExtra("code", 1);
            intent.putExtra("key_auth_code", authCode);
            intent.putExtra("key_channel_id", channelId);
            setResult(Activity.RESULT_OK, intent);
        }
    };
    public Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        /* 退出动画结束时 */
        @Override
        public void onAnimationEnd(Animation animation) {
            // Lets the view release its resources before the mask is hidden and the activity
            // really closes.
            view.onExitAnimationEnd();
            findViewById(R.id.universal_verify_mask).setVisibility(View.GONE);
            // finish() is overridden to play the exit animation, so close via the superclass
            UniversalVerifyActivity.super.finish();
            // Zero resources suppress the system close transition, since the custom exit animation
            // has already played.
            overridePendingTransition(0, 0);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * 修改状态栏
     */
    private void initStatusBar() {
        // Runs before setContentView, so the status bar colour and the theme are in place when the
        // layout is inflated.
        StatusBarHelper.setStatusBar(this, true, getResources().getColor(R.color.trans));
        setTheme(R.style.PayActivityTheme);
    }

    /**
     * 关闭鉴权页面
     */
    @Override
    public void finish() {
        if (view instanceof View) {
            // Starts the exit animation; animationListener.onAnimationEnd does the real close once
            // it ends.
            AnimationHelper.startExitAnimation((View) view, animationListener);
        }
        // The mask is hidden while the view animates out.
        AnimationHelper.hideView(findViewById(R.id.universal_verify_mask));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request codes are handled here; results go to the superclass, which dispatches them
        // to fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("code", 2);
        // -2 is AuthConstant.errorCodeCancel, and the -1 below is the value of Activity.RESULT_OK,
        // so back reports a cancel for the currently checked channel.
        intent.putExtra("key_error_code", -2);
        intent.putExtra("key_channel_id", view.getCheckedChannelId());
        setResult(-1, intent);
        // When the fragment back stack has nothing to pop, this ends in the overridden finish(),
        // so back also plays the exit animation.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initStatusBar();
        // Fades the page in and gives the previous activity no exit transition.
        overridePendingTransition(R.anim.alpha_in, 0);
        setContentView(R.layout.universal_verify_activity);
        // The view is created before the parameter check. That way onDestroy() and the end of the
        // exit animation have a view to act on even when the page closes early.
        if (VerifyConstant.getVerifyVersion() == 0) {
            view = new UniversalVerifyView(this);
        } else {
            view = new UniversalVerifyViewV1(this);
        }
        // A missing extra leaves this null, which leads to the early close below.
        VerifyParam serializableExtra = (VerifyParam) getIntent().getSerializableExtra("universal_pay_params");
        verifyParam = serializableExtra;
        if (serializableExtra == null) {
            Toast.makeText(this, "参数错误(VerifyParam is null)", Toast.LENGTH_SHORT).show();
            // The view is never attached, so its exit animation would never end: close at once.
            animationListener.onAnimationEnd(null);
            return;
        }
        // The parameters and callback are set before init() so they are in place when it runs.
        view.setVerifyParam(serializableExtra);
        view.setVerifyCallback(verifyCallback);
        view.init();
        if (view instanceof View) {
            ((ViewGroup) findViewById(R.id.universal_verify_activity_container)).addView((View) view, new FrameLayout.LayoutParams(-1, -1));
            AnimationHelper.startEnterAnimation((View) view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also runs after the early close, which is why the view has to exist before the parameter
        // check.
        view.onDestroy();
    }
}
