package s7;

import android.content.Context;

import uz.Keep;

/**
 * 地址回调
 */
@Keep
public interface LocationCallback {

    /**
     * 结果回调
     */
    void onLocation(final Context ctx, final double lat, final double lng, String address);
}
