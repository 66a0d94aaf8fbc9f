// Stand-in for the navigation engine's location record (the engine is not part of this project):
// the speed it reports.
package api;

public class LocationInfo {
    public float velocity;
}
