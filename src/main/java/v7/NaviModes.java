/*
 * Integer constants for two navigation modes: default 0 and alternate 1.
 */
package v7;

public class NaviModes {
    public static final int MODE_ALTERNATE = 1;
    public static final int MODE_DEFAULT = 0;
}
