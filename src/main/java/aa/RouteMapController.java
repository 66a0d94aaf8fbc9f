/*
 * Selects a route line by id and index, lists the route ids and registers a multi-route change
 * callback.
 */
package aa;

import java.util.List;

public interface RouteMapController {
    void clickMapLine(long routeId, int index);
    List<Long> getAllRouteIds();
    void setOnMultiRouteCallback(MultiRouteCallback callback);

    public interface MultiRouteCallback {
        void onMultiRouteChanged();
    }
}
