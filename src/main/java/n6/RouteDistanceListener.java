package n6;

/**
 * Receives the result of a route-distance request.
 */
public interface RouteDistanceListener {
}
