/*
 * Defines the callback contract for location output: implementers must handle FLPLocation results
 * and fix status, while plain Location and DLocation results default to doing nothing.
 */
package d1;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public interface DLocationListener {
    void onFlpLocation(FLPLocation flpLocation);


    void onFixStatus(int status);

    //输出对外接口的定位结果
    default void onLocationChanged(Location location) {
    }

    default void onDLocation(DLocation location) {
    }
}
