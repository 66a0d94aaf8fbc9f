package h3;

/**
 * One section of a RouteInfo.
 */
public class RouteParams {
}
