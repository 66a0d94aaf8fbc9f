/*
 * Supplies the driver, city and trip identifiers, each as a string.
 */
package t5;

public interface DriverInfo {
    public String getDriverId();
    public String getCityId();
    public String getTripId();
}
