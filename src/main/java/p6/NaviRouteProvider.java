/*
 * Contract for a navigation-route source: callers fill a RouteRequest with endpoints, identifiers,
 * order data and a timestamp, then request a route or a route distance (the latter with a
 * RouteDistanceListener); getNavigationTTS returns speech text.
 */
package p6;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import n6.RouteDistanceListener;

public interface NaviRouteProvider {
    class RouteRequest {
        public int routeType;
        public String routeId;
        public LatLng startPoint;
        public LatLng endPoint;
        public String ttsText;
        public String orderId;
        public long timestamp;
        public OrderInfo orderInfo;
        public String sourceTag;

    }

    void reqestNaviRoute(RouteRequest request);

    String getNavigationTTS();

    void requestNaviRouteDistance(RouteRequest request, RouteDistanceListener listener);
}
