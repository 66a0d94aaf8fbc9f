/*
 * Builds and sends the broadcast-order network requests: reporting dispatch, pulling, querying
 * strive status, fetching the order card and striving. Each request method fills a
 * NetParam.Builder with the HostConfig base URL, an endpoint path and the order's identifiers.
 * Every method except the strive-status query also adds the current latitude, longitude and city
 * from LocationProvider. The request then goes to NetRequestManager with callbacks on the main
 * thread. Each method returns the object NetRequestManager.request gives back, which callers can
 * later pass to cancel to abort that request.
 */
package com.didi.sdk.business.core.broadorder.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.HostConfig;
import com.didi.sdk.business.api.LocationProvider;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel;
import com.didi.sdk.business.core.broadorder.model.BroadOrderPullResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

public class BroadOrderBiz {

    /**
     * Values sent as reject_type by pushDispatch, which chooses among all three; UNPUSHED takes
     * precedence over REJECT.
     */
    public interface RejectType {
        int NONE = 0;
        int REJECT = 1;
        int UNPUSHED = 2;
    }

    /**
     * Set once, during class initialization, to the LocationProvider instance.
     */
    public static LocationProvider locationProvider = LocationProvider.getInstance();

    //#取消接口
    public static Object pushDispatch(@NonNull BroadOrderI order, boolean orderCancly, @Nullable NetRequestCallback<BroadOrderRefuseResponse> callback) {
        // An unpushed order reports UNPUSHED (2) whatever orderCancly is. A pushed order reports
        // REJECT (1) when orderCancly is true and NONE (0) otherwise. For example, a pushed order
        // with orderCancly false sends reject_type 0.
        int rejectType = RejectType.NONE;
        if (!order.isPushed()) rejectType = RejectType.UNPUSHED;
        else if (orderCancly) rejectType = RejectType.REJECT;

        // Location is read while the request is built, so the report carries where the device is
        // at the moment dispatch is reported.
        NetParam netParam = new NetParam.Builder()
                .setBaseUrl(HostConfig.getInstance().getBaseUrl())
                .setPath("dPushDispatch/index")
                .addParam("oid", order.getOid())
                .addParam("push_token", order.getPushToken())
                .addParam("pull_type", order.getPullType())
                .addParam("is_assign", order.getIsAssign())
                .addParam("reject_type", rejectType)

                .addParam("base_product_id", order.getBaseProductId())
                .addParam("lat", LocationProvider.getInstance().getLat())
                .addParam("lng", LocationProvider.getInstance().getLng())
                .addParam("city_id", LocationProvider.getInstance().getCityId())

                .setThreadType(ThreadType.MAIN)
                .build();

        return NetRequestManager.getInstance().request(netParam, callback);
    }

    /**
     * Pulls the order from dPullOrder/index with the same identifiers and location as
     * pushDispatch, but without reject_type.
     */
    public static Object pullOrder(@NonNull BroadOrderI order, @NonNull NetRequestCallback<BroadOrderPullResponse> callback) {
        NetParam.Builder builder = new NetParam.Builder()
                .setBaseUrl(HostConfig.getInstance().getBaseUrl())
                .setPath("dPullOrder/index")
                .addParam("pull_type", order.getPullType())
                .addParam("oid", order.getOid())
                .addParam("push_token", order.getPushToken())

                .addParam("is_assign", order.getIsAssign())
                .addParam("base_product_id", order.getBaseProductId())
                .addParam("lat", LocationProvider.getInstance().getLat())
                .addParam("lng", LocationProvider.getInstance().getLng())
                .addParam("city_id", LocationProvider.getInstance().getCityId())
                .setThreadType(ThreadType.MAIN);
        return NetRequestManager.getInstance().request(builder.build(), callback);
    }

    //#cancel接口
    public static void cancel(Object object) {
        // A null handle is ignored, so callers can pass a field that was never assigned without
        // checking it first.
        if (object != null) {
            NetRequestManager.getInstance().cancel(object);
        }
    }

    //#查询抢单接口
    public static Object queryStriveStatus(@NonNull BroadOrderI order, @NonNull NetRequestCallback<String> callback) {
        // Only this request sets POST explicitly and sends no location fields. Like striveOrder,
        // it tags the request with the order id through setOrderId.
        NetParam.Builder builder = new NetParam.Builder()
                .setRequestType(NetRequestType.POST)
                .setBaseUrl(HostConfig.getInstance().getBaseUrl())
                .setPath("dQueryStriveStatus/index")
                .setOrderId(order.getOid())
                .addParam("pull_type", order.getPullType())
                .addParam("oid", order.getOid())
                .addParam("push_token", order.getPushToken())
                .addParam("is_assign", order.getIsAssign())
                .addParam("base_product_id", order.getBaseProductId())
                .setThreadType(ThreadType.MAIN);

        return NetRequestManager.getInstance().request(builder.build(), callback);
    }

    //#查询订单卡片接口
    public static Object orderCard(@NonNull String oid, int pullType, @NonNull String pushToken, NetRequestCallback<NOrderCardResponse> callback) {
        // Takes raw identifiers rather than a BroadOrderI, so is_assign is always sent as true and
        // base_product_id is not sent.
        NetParam netParam = new NetParam.Builder()
                .setBaseUrl(HostConfig.getInstance().getBaseUrl())
                .setPath("dOrderCard/index")
                .addParam("oid", oid)
                .addParam("push_token", pushToken)
                .addParam("is_assign", true)
                .addParam("pull_type", pullType)
                .addParam("lat", LocationProvider.getInstance().getLat())
                .addParam("lng", LocationProvider.getInstance().getLng())
                .addParam("city_id", LocationProvider.getInstance().getCityId())
                .setThreadType(ThreadType.MAIN)
                .build();

        return NetRequestManager.getInstance().request(netParam, callback);
    }

    //#抢单接口
    public static Object striveOrder(@NonNull BroadOrderI order, @Nullable BroadOrderCheatModel cheatModel, @NonNull NetRequestCallback<String> callback) {
        // Ordinary orders go to dStriveOrder/index on the main base URL. Invite orders switch both
        // the host, to the invite base URL, and the path, to dCreateInvite, while the parameters
        // stay the same.
        String baseUrl = HostConfig.getInstance().getBaseUrl();
        String path = "dStriveOrder/index";
        if (order.isInvite()) {
            baseUrl = HostConfig.getInstance().getInviteBaseUrl();
            path = "dCreateInvite";
        }

        NetParam.Builder builder = new NetParam.Builder()
                .setBaseUrl(baseUrl)
                .setPath(path)
                .setOrderId(order.getOid())
                .addParam("pull_type", order.getPullType())
                .addParam("oid", order.getOid())
                .addParam("push_token", order.getPushToken())
                .addParam("is_assign", order.getIsAssign())
                .addParam("base_product_id", order.getBaseProductId())
                .addParam("lat", LocationProvider.getInstance().getLat())
                .addParam("lng", LocationProvider.getInstance().getLng())
                .addParam("city_id", LocationProvider.getInstance().getCityId())
                .setThreadType(ThreadType.MAIN);

        // As with queryStriveStatus, the strive result reaches callback as a raw String, so
        // parsing is left to the caller.
        return NetRequestManager.getInstance().request(builder.build(), callback);
    }
}
