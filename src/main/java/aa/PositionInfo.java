/*
 * Mutable coordinate holder with an index; every field defaults to zero.
 */
package aa;

public class PositionInfo {
    public double longitude = 0.0d;
    public double latitude = 0.0d;
    public int index;
}
