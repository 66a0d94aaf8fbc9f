/*
 * Static entry point for navigation: openSelfNavi starts SelfNaviActivity, and Callback reports an
 * RpcPoiBaseInfo on success or a message on failure.
 */
package s7;

import com.didi.nav.driving.sdk.navi.SelfNaviActivity;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * <p>功能描述：导航相关能力</p>
 *
 */
public class DriverApi {
    public static final String TAG = "ExampleDriverApi";

    /**
     * 司机自导航
     */
    public static void openSelfNavi() {
        SelfNaviActivity.start();
    }

    public interface Callback {
        //成功
        void onSuccess(RpcPoiBaseInfo info);

        //失败
        void onFailure(String message);
    }

}
