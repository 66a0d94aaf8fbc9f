/*
 * Delivers locations to a callback passed to register. That callback can request network locations
 * by handing over a NetQueryCallback, which receives a nanosecond time with a list of NetLocation,
 * or a status code.
 */
package d1;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

public abstract class LocationSource {

  public static final int DEFAULT_SOURCE = 0;

  public abstract void register(LocationCallback cb);

  public interface LocationCallback {
    void onLocation(long ts, Location loc);
    void requestNetLocations(NetQueryCallback callback);
  }

  public interface NetQueryCallback {
    void onNetLocations(long timeNanos, List<NetLocation> netLocations);
    void onStatus(int status);
  }
}
