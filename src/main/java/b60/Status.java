/*
 * Named int constants for the values minus one, zero and one.
 */
package b60;

public class Status {
    public static final int MINUS_ONE = -1;
    public static final int ZERO = 0;
    public static final int ONE = 1;
}
