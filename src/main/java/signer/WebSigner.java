/*
 * Runs signing through a web page. startSign asks the sign model for a sign result. On success it
 * appends fixed channel parameters to the returned URL and opens that page with the saved token;
 * on failure it passes the code and message to the inherited failure handling. The signSuccess
 * flag links opening the page to onPageResumed, which checks the result once when the user comes
 * back.
 */
package signer;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.sign.SignLifecycle;
import com.didi.payment.sign.sdk.sign.SignRequester;
import com.fin.pay.pay.FinPayPageSDK;

import util.PrefUtil;

import java.util.HashMap;
import java.util.Map;

import callback.SignCallback;

public class WebSigner extends com.didi.payment.sign.sdk.sign.BaseSigner implements SignLifecycle {

    //为 true 表示已拿到签约链接并打开了签约页面，回到页面时需要处理签约结果
    public boolean signSuccess = false;

    public WebSigner(Context context) {
        super(context);
        // Sets a static field, so every BaseSigner instance sees this value, not just this one.
        com.didi.payment.sign.sdk.sign.BaseSigner.payId = 183;
    }


    @Override
    public void startSign(@NonNull SignParam param, SignCallback callback) {
        // Stored before the request so the asynchronous success or failure paths can report
        // through it later.
        this.callback = callback;
        signModel.requestSign(param.channelId, param.bindType, null,
                param.callBackParams, null, new SignRequester.Callback() {
                    @Override
                    public void onSuccess(SignResult signResult) {
                        openSignUrl(signResult);
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        handleSignFailure(code, errorMessage);
                    }
                });
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onPageResumed() {
        if (signSuccess) {
            // Cleared before checking so a later resume does not trigger a second result check.
            signSuccess = false;
            checkSignResult();
        }
    }

    @Override
    public void onResult(int resultCode) {

    }

    /**
     * 拼接渠道参数后打开签约页面
     */
    private void openSignUrl(@NonNull SignResult signResult) {
        signSuccess = true;
        String signUrl = signResult.signUrl;
        if (!TextUtils.isEmpty(signUrl)) {
            StringBuilder url = new StringBuilder(signUrl);
            Map<String, String> params = new HashMap<>();
            params.put("utmSource", "pigApp");
            params.put("utmMedium", "pigPay");
            params.put("utmCampaign", "agreementPay");
            params.put("utmContent", "paySetting");
            params.put("channelId", "6019602014086021");
            // HashMap iteration order is not fixed, so the order of the appended pairs can vary,
            // e.g. "&channelId=…&utmSource=pigApp…".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
            // The token comes from preferences under the key "token".
            FinPayPageSDK.openNativeWeb(context, url.toString(), PrefUtil.getString(context, "token"), null);

            onPageOpened();
        }
    }
}
