/*
 * A RouteElement with a category, map position and index. The copy constructor copies category and
 * index, and position stays null in the copy.
 */
package n3;

import com.didi.map.outer.model.LatLng;

public class RouteMarker extends RouteElement
{

  public int category;
  public LatLng position;
  public int index = -1;

  public RouteMarker() {
    super();
  }

  public RouteMarker(final RouteMarker marker) {
    super(marker);

    category = marker.category;
    index = marker.index;
  }
}
