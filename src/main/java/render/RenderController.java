/*
 * Keeps map markers for dynamic price labels in step with each new label list, reusing a marker
 * whose title and background color level match. An update moves currentMarkers into
 * previousMarkers, lets matching labels take their markers back, creates markers for the rest
 * through the map view, and removes whatever is left.
 */
package render;

import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.sdk.foundation.map.xmaprouter.XMaprouterView;
import com.didi.sdk.foundation.map.xmaprouter.data.HeatInfoResult;

import java.util.ArrayList;
import java.util.Iterator;

import logging.LogUtil;

public class RenderController {
    private static final String TAG = "RenderController";

    private static final int MAX_COUNT = 10;

    /**
     * Markers currently shown; each item pairs the label it was created for with its marker.
     */
    private final ArrayList<MarkerItem> currentMarkers = new ArrayList<>();
    /**
     * Holds entries only while addDynamicPriceMarkers runs, and is emptied before that method
     * returns normally.
     */
    private final ArrayList<MarkerItem> previousMarkers = new ArrayList<>();


    public void clear(XMaprouterView hotMapView) {
        removeCurrentMarkers(hotMapView);
    }

    private MarkerItem findReusableMarker(HeatInfoResult.DynamicPriceLabel label) {
        if (null == label || TextUtils.isEmpty(label.title)) {
            return null;
        }

        if (null == previousMarkers || previousMarkers.size() == 0) {
            return null;
        }

        Iterator<MarkerItem> iterator = previousMarkers.iterator();
        while (iterator.hasNext()) {
            MarkerItem item = iterator.next();
            if (null == item || null == item.label || null == item.marker) {
                continue;
            }

            if (TextUtils.isEmpty(item.label.title)) {
                continue;
            }

            // A match needs both an equal title and an equal color level. The match is removed
            // from previousMarkers, so a second identical label cannot take the same marker and
            // gets a new one instead.
            if (item.label.title.equals(label.title) && item.label.bgColorLevel == label.bgColorLevel) {
                iterator.remove();
                return item;
            }
        }

        return null;
    }

    public void addDynamicPriceMarkers(XMaprouterView hotMapView, ArrayList<HeatInfoResult.DynamicPriceLabel> labels) {
        if (null == hotMapView) {
            LogUtil.error(TAG, "addDynamicPriceMarkers failed for hotMapView is null");
            return;
        }

        // A null or empty list removes all current markers from the map.
        if (null == labels || labels.size() == 0) {
            LogUtil.info(TAG, "addDynamicPriceMarkers failed for labels is null");
            removeCurrentMarkers(hotMapView);
            return;
        }

        // Example: current markers {A/1, B/2} with labels [A/1, C/1] reuse A, create C, and remove
        // B at the end.
        previousMarkers.clear();
        previousMarkers.addAll(currentMarkers);
        currentMarkers.clear();

        for (int i = 0; i < labels.size(); i++) {
            HeatInfoResult.DynamicPriceLabel label = labels.get(i);
            // A label without a location is skipped, so any marker it would have matched ends up
            // removed.
            if (null == label || null == label.location) {
                continue;
            }

            MarkerItem item = findReusableMarker(label);
            if (null != item && item.marker != null && item.label != null) {
                // A reused item keeps its earlier label object; only the marker's position, anchor
                // and z-index change.
                item.marker.setPosition(new LatLng(label.location.latitude, label.location.longitude));
                item.marker.setAnchor(0.5f, 0.5f);
                item.marker.setZIndex(10);
                currentMarkers.add(item);
            } else {
                Marker marker = hotMapView.addDynamicPriceMarker(label.bgColorLevel, label.title, label.location);
                // If the map view returns no marker, the label is left without one and is not
                // tracked.
                if (null != marker) {
                    item = new MarkerItem();
                    item.label = label;
                    item.marker = marker;
                    currentMarkers.add(item);
                }
            }
        }

        // Anything still here matched no new label and is taken off the map.
        if (previousMarkers.size() > 0) {
            for (MarkerItem item : previousMarkers) {
                if (null == item || null == item.marker) {
                    continue;
                }

                item.marker.remove();
            }

            previousMarkers.clear();
        }
    }

    public void removeCurrentMarkers(XMaprouterView hotMapView) {
        if (hotMapView == null || null == currentMarkers || currentMarkers.size() == 0) {
            return;
        }

        for (MarkerItem item : currentMarkers) {
            if (null == item || null == item.marker) {
                continue;
            }

            item.marker.remove();
        }

        currentMarkers.clear();

    }

    static class MarkerItem {
        HeatInfoResult.DynamicPriceLabel label;
        Marker marker;
    }
}
