package provider;

/**
 * The location settings a navigation configuration provides.
 */
public interface LocationProvider {
}
