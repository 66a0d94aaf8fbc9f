// Stand-in for a map element type of the map SDK (the map renderer is not part of this project);
// the files built here only name the type.
package com.didi.common.map.model;

import poi.PoiItem;

public class hundredninenmadlu_2 implements PoiItem {
}
