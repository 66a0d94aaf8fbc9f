// Stand-in for the map engine's planar point (the engine is not part of this project): x and y.
package com.didi.map.core.point;

public class DoublePoint {
    public double x;
    public double y;
}
