/*
 * Declares remote calls for a favorites endpoint group under /fav. Each method passes its
 * arguments as maps and reports the reply through a callback whose parameter is marked with
 * ThreadType.MAIN.
 */
package favorite;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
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
import com.didichuxing.foundation.rpc.annotation.Transportation;
import com.sdk.poibase.model.common.RpcCommon;

import java.util.Map;

import rpc.RpcApi;

/**
 * These three class-level annotations apply to every method below, so the interceptor, the
 * transporter and the /fav prefix are shared by all of them.
 */
@Interception(UrlRpcInterceptorV2.class)
@Path("/fav")
@Transportation(RootCATransporter.class)
public interface FavoriteService extends RpcService {


    /**
     * This is the only call that takes query parameters as well as a body. Its reply is
     * deserialized into RpcCommon by the deserializer from the gson package.
     */
    @Path("/gets")
    @Serialization(com.didichuxing.foundation.net.rpc.http.hundredninemeatorlxn_2.class)
    @Deserialization(com.didichuxing.foundation.gson.hundredninemiyocg_2.class)
    @RpcApi
    void getFavorites(@QueryParameter("") Map<String, Object> paramMap,
                      @BodyParameter("") Map<String, Object> argsMap,
                      @TargetThread(ThreadType.MAIN) Callback<RpcCommon> appCallback);

    /**
     * Unlike the other two calls, the callback here gets the reply as a String, using a different
     * deserializer.
     */
    @Path("/update")
    @Serialization(com.didichuxing.foundation.net.rpc.http.hundredninemeatorlxn_2.class)
    @Deserialization(hundredninelrdqbngjc_2.class)
    @RpcApi
    void updateFavorite(@BodyParameter("") Map<String, Object> argsMap,
                        @TargetThread(ThreadType.MAIN) Callback<String> appCallback);

    //删除
    @Path("/delete")
    @Serialization(com.didichuxing.foundation.net.rpc.http.hundredninemeatorlxn_2.class)
    @Deserialization(com.didichuxing.foundation.gson.hundredninemiyocg_2.class)
    @RpcApi
    void deleteFavorite(@BodyParameter("") Map<String, Object> argsMap,
                        @TargetThread(ThreadType.MAIN) Callback<FavoriteDeleteResponse> appCallback);

}
