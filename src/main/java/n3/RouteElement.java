package n3;

/**
 * Base of the route items and markers: an id, which a copy keeps.
 */
public class RouteElement {
    public String id;

    public RouteElement() {
    }

    public RouteElement(RouteElement element) {
        id = element.id;
    }
}
