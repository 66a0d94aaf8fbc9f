package h3;

public class RouteNames {

    // Names for route labels.
    public static final String LABEL_1 = "备选";
    public static final String LABEL_2 = "路线三";
    public static final String LABEL_3 = "路线一";
    public static final String LABEL_4 = "当前路线";
    public static final String LABEL_5 = "路线二";

    public static boolean isRouteLabel(String label) {
        // Exact match for the three numbered labels. Any label containing LABEL_1 also counts.
        return LABEL_3.equals(label) || LABEL_5.equals(label) || LABEL_2.equals(label) || label.contains(LABEL_1);
    }

    public static String resolveLabel(boolean isNavigating, int routeIndex, String originalLabel) {
        if (!isRouteLabel(originalLabel)) {
            return originalLabel;
        }
        // 导航态
        if (isNavigating) {
            return LABEL_4;
        }
        // 非导航态
        return routeIndex == 0 ? LABEL_3 : routeIndex == 2 ? LABEL_2 : routeIndex < 3 ? LABEL_5 : originalLabel;
    }
}
