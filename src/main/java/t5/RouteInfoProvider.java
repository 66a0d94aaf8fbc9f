/*
 * Supplies a route's start, end and via POIs plus its route id.
 */
package t5;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

public interface RouteInfoProvider {
    RpcPoiBaseInfo getStartPoi();
    RpcPoiBaseInfo getEndPoi();
    List<RpcPoiBaseInfo> getViaPois();
    String getRouteId();
}
