package aa;

/**
 * A single-method interface, so it can be supplied as a lambda.
 */
public interface LatestLocationListener {

    /**
     * 获取最新的定位信息
     * @return GpsLocation
     */
    GpsLocation getLatestLocation();
}
