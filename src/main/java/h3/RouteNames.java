package h3;

public class RouteNames {

    // Names for route labels.
    public static final String ALTERNATIVE = "备选";
    public static final String ROUTE_THREE = "路线三";
    public static final String ROUTE_ONE = "路线一";
    public static final String CURRENT_ROUTE = "当前路线";
    public static final String ROUTE_TWO = "路线二";

    public static boolean isRouteLabel(String label) {
        // Exact match for the three numbered labels. Any label containing ALTERNATIVE also counts.
        return ROUTE_ONE.equals(label) || ROUTE_TWO.equals(label) || ROUTE_THREE.equals(label) || label.contains(ALTERNATIVE);
    }

    public static String resolveLabel(boolean isNavigating, int routeIndex, String originalLabel) {
        if (!isRouteLabel(originalLabel)) {
            return originalLabel;
        }
        // 导航态
        if (isNavigating) {
            return CURRENT_ROUTE;
        }
        // 非导航态
        return routeIndex == 0 ? ROUTE_ONE : routeIndex == 2 ? ROUTE_THREE : routeIndex < 3 ? ROUTE_TWO : originalLabel;
    }
}
