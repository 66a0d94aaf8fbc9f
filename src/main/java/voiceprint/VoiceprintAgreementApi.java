/*
 * Sends a voiceprint agreement-signing request through the RPC framework and reports the outcome
 * to an AbsHttpCallback. signAgreement builds a service for the wrapped URL, adds device, OS and
 * channel fields to the request data, and posts it. A response counts as success only when it is
 * non-null with apiCode 200. Transport errors reach the caller as code 1, and every other response
 * as code 2.
 */
package voiceprint;

import android.content.Context;

import annotation.ContentType;

import com.didi.security.diaudio.model.AudioSynParam;
import com.didi.security.diaudio.model.AudioSynResult;
import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.dfbasesdk.http.SecurityAccessWsgInterceptor;
import com.didichuxing.dfbasesdk.interceptor.SignerRpcInterceptor;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;

import config.ApiConfig;

import java.io.IOException;
import java.util.Map;

import request.RequestUtils;

import system.SystemInfo;

public class VoiceprintAgreementApi {

    public static final String SIGN_AGREEMENT_PATH = "/verification_voiceprint_signAgreement";

    /**
     * Stores the application context rather than the caller's context, so the instance does not
     * hold on to a shorter-lived one.
     */
    public Context context;

    public VoiceprintAgreementApi(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Interceptors apply at two levels: BizAccessInterceptor for the whole interface, and the
     * signer and security interceptors for this method. Request and response bodies go through
     * Gson as JSON.
     */
    @Interception(BizAccessInterceptor.class)
    public interface SignAgreementService extends RpcService {
        @Interception({SignerRpcInterceptor.class, SecurityAccessWsgInterceptor.class})
        @Deserialization(GsonDeserializer.class)
        @Serialization(GsonSerializer.class)
        @ContentType(contentType = "application/json")
        void postSignAgreement(@QueryParameter("") Map<String,Object> params, @BodyParameter("")AudioSynParam audioSynParam, RpcService.Callback<AudioSynResult> callback);
    }

    public void signAgreement(final AudioSynParam audioSynParam, final AbsHttpCallback<AudioSynResult> callback) {

        // A new factory and service are built on every call; nothing is kept between requests.
        RpcServiceFactory factory = new RpcServiceFactory(context);
        String path = getSignAgreementUrl();
        final SignAgreementService rpcService =  factory.newRpcService(SignAgreementService.class, path);
        // Adds encoded device info, an OS string made of "Android" followed by the system version,
        // and channel "1" to the request data before it is sent.
        audioSynParam.buildDataJson("q", RequestUtils.getEncodedDeviceInfo());
        audioSynParam.buildDataJson("clientOS", "Android" + SystemInfo.getVersion());
        audioSynParam.buildDataJson("channel", "1");
        // Passes null for the query-parameter map, so only the body carries data.
        rpcService.postSignAgreement(null, audioSynParam, new RpcService.Callback<AudioSynResult>() {
            @Override
            public void onSuccess(AudioSynResult result) {
                // A null result or any apiCode other than 200 becomes failure code 2 with a fixed
                // message, and the server's result object is not passed on in that case.
                if (result != null && result.apiCode == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(2, "server error");
                }
            }

            @Override
            public void onFailure(IOException e) {
                // Network and IO failures map to code 1 with the exception's message, which may be
                // null.
                callback.onFailed(1, e.getMessage());
            }
        });
    }

    /**
     * Joins the base URL and the path, then passes the result through RequestUtils.wrapUrl.
     */
    public String getSignAgreementUrl() {
        return RequestUtils.wrapUrl(ApiConfig.BASE_URL + SIGN_AGREEMENT_PATH);
    }
}
