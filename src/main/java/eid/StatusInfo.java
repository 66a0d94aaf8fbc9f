/*
 * Plain mutable status record: a numeric code, three code constants 0, 1 and 2, and four free-text
 * strings; the code is not checked against the constants.
 */
package eid;

public class StatusInfo {
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public int code;
    public String title;
    public String message;
    public String detail;
    public String extra;
}
