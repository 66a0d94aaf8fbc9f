/*
 * Mutable position-on-route fields, delivered through NavigationCallback.onRouteLoaded.
 */
package aa;

public class RoutePosition {

    public float ratio;
    public int index;
    public int segmentIndex;
    public int anchor;
    public int offset;
    public double progress;
    public int pointIndex;
}
