package routing;

/**
 * Route settings of a navigation mode or route request; a request keeps its own copy.
 */
public class NaviConfig {
    public NaviConfig copy() {
        return new NaviConfig();
    }
}
