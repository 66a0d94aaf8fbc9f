/*
 * Named int constants for the values two, zero and one.
 */
package b60;

public class Flag {
    public static final int TWO = 2;

    public static final int ZERO = 0;
    public static final int ONE = 1;
}
