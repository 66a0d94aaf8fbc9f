/*
 * Process-wide mutable settings held in static fields: enabled starts true, disabled starts false,
 * and mode starts at 1, the same value as OPTION_1.
 */
package aa;

public class NavConfig {

    public static boolean enabled = true;
    public static boolean disabled;
    public static int mode = 1;
    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_3 = 3;
    public static final int OPTION_4 = 4;
    public static final int OPTION_5 = 5;
    public static final int OPTION_22 = 22;

    public NavConfig() {
    }
}
