// Stand-in for the map SDK's overlay element (the map renderer is not part of this project); the
// files built here only name the type.
package overlay;

import poi.PoiItem;

public class Overlay implements PoiItem {
}
