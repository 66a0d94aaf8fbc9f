/*
 * Plain data record for one route step: timing, counts, indices, road name, start and end
 * GeoPoints and speed. TRAFFIC_* codes run from 0 (none) to 4 (blocked), and DIRECTION_* mark
 * forward or reverse; no field here is tied to them in code.
 */
package n3;

import com.didi.map.core.point.GeoPoint;

public class RouteStep
{

  public static final int TRAFFIC_SLOW = 2;
  public static final int TRAFFIC_CONGESTED = 3;
  public static final int DIRECTION_FORWARD = 0;
  public static final int DIRECTION_REVERSE = 1;
  public static final int TRAFFIC_NONE = 0;
  public static final int TRAFFIC_BLOCKED = 4;
  public static final int TRAFFIC_SMOOTH = 1;
  public long timestamp;
  public int duration;
  public int level;
  public int count;
  public int startIndex;
  public int kind;
  public int action;
  public int lane;
  public String roadName;
  public GeoPoint startPoint;
  public GeoPoint endPoint;
  public int speed;
}
