/*
 * Camera helpers for the pickup map. moveCamera either jumps or animates the camera to a point,
 * optionally at zoom 18. scheduleMarkerFinish waits for a delay, then hooks the marker's finish
 * event so that a pending address is marked finished when the map center sits on it. Both methods
 * act directly on the Map and marker passed in and keep no state of their own; TAG only names the
 * logger.
 */
package is;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.util.HandlerUtils;

import departure.DepartureAddress;
import logging.LoggerProvider;

/**
 * 地图选上车点帮助类
 * 以静态方法为主
 */
public class DepartureMapHelper {
    public static final String TAG = "hundredninesaxfakeuq";

    /**
     * 延迟后等待大头针结束，若地图中心与该地址位置一致则标记完成
     */
    public static void scheduleMarkerFinish(final Map map, final HpDepartureMarker marker, final DepartureAddress data, long delay) {
        // The finish listener is attached only when the delayed runnable runs, so a marker finish
        // that happens before the delay elapses is not seen.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (marker != null) {
                    marker.setFinishListener(new DepartureMarkerView.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            // The check happens at finish time against the camera's current
                            // center, compared through or.GeoUtils.isAlmostSameLatLng. data
                            // changes only while isPending is true.
                            LatLng target = new LatLng(data.getPoi().base_info.lat, data.getPoi().base_info.lng);
                            final LatLng center = map.getCameraPosition().target;
                            if (center != null && or.GeoUtils.isAlmostSameLatLng(target, center) && data.isPending()) {
                                data.markFinished();
                            }
                        }
                    });
                }
            }
        }, delay);
    }


    /**
     * 地图移动至某个点
     */
    public static void moveCameraTo(Map map, LatLng ll) {
        // Animates to the point and keeps the current zoom.
        moveCamera(map, ll, true, false);
    }


    /**
     * 地图移动至某个点
     *
     * @param moveCamera false-移动地图中心  true-动画移动至该点
     * @param followZoom false-不考虑缩放级别，在原有级别上处理
     *                   true-缩放至 18 级
     */
    public static void moveCamera(Map map, LatLng ll, boolean moveCamera, boolean followZoom) {
        if (ll == null || map == null) {
            return;
        }

        // A running animation is stopped first so that it cannot carry the camera away from the
        // new target.
        map.stopAnimation();
        if (!moveCamera) {
            if (followZoom) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 18.0f));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(ll));
            }

            return;
        }

        LoggerProvider.get(TAG).info("animateCamera " + ll);
        LatLng center = map.getCameraPosition().target;
        LoggerProvider.get(TAG).info("map center before moveCamera:" + center);

        if (followZoom) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(ll, 18.0f), 100, null);
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLng(ll), 100, null);
        }

        // The center is read right after animateCamera is called, not when the animation
        // completes.
        center = map.getCameraPosition().target;
        LoggerProvider.get(TAG).info("map center after moveCamera:" + center);
    }
}
