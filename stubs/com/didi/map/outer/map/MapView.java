// Stand-in for the map SDK's map view (the map renderer is not part of this project): a plain
// FrameLayout that holds the views laid over the map; no map is drawn.
package com.didi.map.outer.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }
}
