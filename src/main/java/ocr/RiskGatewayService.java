/*
 * Declares four RPC calls to paths under sec/risk-gateway/common, each marked with an
 * application/json content type and with JsonBodySerializer as its request serializer. analyzeVin
 * and checkX1Rule take body and query maps and deserialize with hundredninemiyocg_2 into typed
 * DoorGodResponse results. getOcrSdkEncrypt and getOcrSdk deserialize with hundredninelrdqbngjc_2
 * into a String. getOcrSdk sends four named body fields instead of a body map. Every callback is
 * marked for ThreadType.MAIN, and every call returns Object.
 */
package ocr;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.gson.hundredninemiyocg_2;
import com.didichuxing.foundation.io.hundredninelrdqbngjc_2;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;
import com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult;

import java.util.Map;

import request.ContentType;
import serializer.JsonBodySerializer;

/**
 * The interceptor is declared on the interface rather than on a method, so it applies to all four
 * calls alike.
 */
@Interception(BizAccessInterceptor.class)
public interface RiskGatewayService extends RpcService
{
    // 对Vin码进行分析
    @Path("sec/risk-gateway/common/risk_god_vin_analysis_sdk")
    @ContentType(contentType = "application/json")
    @Serialization(JsonBodySerializer.class)
    @Deserialization(hundredninemiyocg_2.class)
    Object analyzeVin(@BodyParameter("") Map<String, Object> postMap,
                                @QueryParameter("") Map<String, Object> paramMap,
                                @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<VinAnalysisRespResult>> cb);

    // 获取 OCR SDK 加密信息
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk_encrypt")
    @ContentType(contentType = "application/json")
    @Serialization(JsonBodySerializer.class)
    @Deserialization(hundredninelrdqbngjc_2.class)
    Object getOcrSdkEncrypt(@BodyParameter("") Map<String, Object> postMap,
                                @QueryParameter("") Map<String, Object> paramMap,
                                @TargetThread(ThreadType.MAIN) Callback<String> cb);

    // X1规则检查
    @Path("sec/risk-gateway/common/risk_god_x1_rule_check_sdk")
    @ContentType(contentType = "application/json")
    @Serialization(JsonBodySerializer.class)
    @Deserialization(hundredninemiyocg_2.class)
    Object checkX1Rule(@BodyParameter("") Map<String, Object> postMap,
                                @QueryParameter("") Map<String, Object> paramMap,
                                @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<X1RuleCheckRespResult>> cb);

    // 获取 OCR SDK 信息
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk")
    @ContentType(contentType = "application/json")
    @Serialization(JsonBodySerializer.class)
    @Deserialization(hundredninelrdqbngjc_2.class)
    Object getOcrSdk(@BodyParameter("oneId") String oneId,
                                @BodyParameter("bizCode")int bizCode,
                                @BodyParameter("token") String token,
                                @BodyParameter("dataJson") String dataJson,
                                @QueryParameter("") Map<String, Object> paramMap,
                                @TargetThread(ThreadType.MAIN) Callback<String> cb);
}
