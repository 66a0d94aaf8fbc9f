/*
 * Callback with two outcomes: a list of PoiItem results, or a signal that there is no data.
 */
package s4;

import java.util.List;

import w.PoiItem;

public interface ParkLineCallback {
    void onPoiList(List<PoiItem> poiItems);

    void onNoData();
}
