/*
 * Plain holder for a route request's URL, token, timestamp and version.
 */
package d7;

public class RouteRequest {
    public String url;
    public String token;
    public long timestamp;
    public String version;
}
