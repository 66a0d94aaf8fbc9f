/*
 * Keeps one shared NaviRouteProvider, built as DDNaviRouteProviderImpl on the first getInstance
 * call; synchronized so concurrent first calls build only one, and later Context arguments are
 * ignored.
 */
package p6;

import android.content.Context;

import com.didi.map.sdk.sharetrack.soso.DDNaviRouteProviderImpl;

public class NaviRouteProviderFactory {
    public static NaviRouteProvider instance;

    public static synchronized NaviRouteProvider getInstance(Context context) {
        if (null == instance) {
            instance = createProvider(context);
        }
        return instance;
    }

    public static NaviRouteProvider createProvider(Context context) {
        return new DDNaviRouteProviderImpl(context);
    }
}
