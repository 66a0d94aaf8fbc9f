/*
 * Turns an RPC BaseResponse into typed results for a PayServiceCallback. An errno of 0 means
 * success, and the data JSON is parsed into clazz and delivered. A non-zero errno, a parse that
 * yields null, a thrown exception or an IOException each becomes an Error passed to onFail.
 * requestTag only labels the log lines.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.JsonElement;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {
    public static final String TAG = "HttpCallback";
    public final Context context;
    public final PayServiceCallback<T> callback;
    public final Class<T> clazz;
    public String requestTag = "";

    public HttpCallback(Context context, Class<T> clazz, PayServiceCallback<T> callback) {
        this.clazz = clazz;
        this.context = context;
        this.callback = callback;

    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // Set just before the caller's onSuccess runs, so an exception thrown from inside that
        // onSuccess is not also reported through onFail.
        boolean delivered = false;
        try {
            if (baseResponse.errno == 0) {
                JsonElement dataJson = baseResponse.data;
                // Missing data is parsed as an empty object, so a type with no required fields can
                // still succeed.
                String dataStr = "{}";
                if (dataJson != null) {
                    dataStr = dataJson.toString();
                }
                LogUtil.d(TAG, "success [" + requestTag + "] : " + dataStr);
                if (callback != null) {
                    T t = (T) JsonUtil.objectFromJson(dataStr, clazz);
                    if (t != null) {
                        delivered = true;
                        callback.onSuccess(t);
                    } else {
                        // Parsing yielded null, so the caller gets code -1 with the generic
                        // network-failure text.
                        String defaultErrorMsg = context.getString(R.string.universal_net_failed);
                        Error err = new Error(-1, defaultErrorMsg);
                        callback.onFail(err);
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + baseResponse.errno + " - " + baseResponse.errmsg);
                if (callback != null) {
                    // The server's errno and errmsg pass through unchanged, e.g. errno 101 reaches
                    // onFail as code 101.
                    Error error = new Error(baseResponse.errno, baseResponse.errmsg);
                    callback.onFail(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null && !delivered) {
                String defaultErrorMsg = context.getString(R.string.universal_net_failed);
                Error error = new Error(-1, defaultErrorMsg);
                callback.onFail(error);
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            // The IOException detail is only logged; the caller sees code -1 and the generic text.
            String defaultErrorMsg = context.getString(R.string.universal_net_failed);
            Error error = new Error(-1, defaultErrorMsg);
            callback.onFail(error);
        }
    }
}
