/*
 * Groups integer status codes as named constants. Each name only repeats its value, so a code's
 * meaning shows only where a status is compared against it, and changing a value would leave its
 * name misleading.
 */
package n60;

public class PayErrorCodes {
    public static final int errorCode200 = 200;

    public static final int errorCode444 = 444;

    public static final int errorCode800 = 800;

    public static final int errorCode555 = 555;

    public static final int errorCode700 = 700;

    public static final int errorCode201 = 201;

    public static final int errorCode607 = 607;

    public static final int errorCode10003 = 10003;

    public static final int errorCode14002 = 14002;

    public static final int errorCode20002 = 20002;

    public static final int errorCode140202 = 140202;

    public static final int errorCode70009 = 70009;

    public static final int errorCode190005 = 190005;

    public static final int errorCode511 = 511;

    public static final int errorCode70007 = 70007;

    public static final int errorCode701 = 701;
}
