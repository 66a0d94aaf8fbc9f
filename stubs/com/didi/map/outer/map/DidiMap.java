// Stand-in for the map SDK's map controller (the map renderer is not part of this project): the
// map of one MapView.
package com.didi.map.outer.map;

public class DidiMap {
    private final MapView mapView;

    public DidiMap(MapView mapView) {
        this.mapView = mapView;
    }

    public MapView getMapView() {
        return mapView;
    }
}
