// Stand-in for the map SDK's marker layer (the map renderer is not part of this project): each
// addMarker hands back a Marker at the position and z-index given (nothing is drawn, so the icon,
// rotation and anchor go unused), and the layer lists them.
package maputil;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MarkerMap {
    public final List<Marker> markers = new ArrayList<>();

    public Marker addMarker(int icon, LatLng position, float rotation, float anchorU, float anchorV, int zIndex) {
        Marker marker = new Marker(position, zIndex);
        markers.add(marker);
        return marker;
    }
}
