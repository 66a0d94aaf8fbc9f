/*
 * Holds a mutable status code that stays at -1 until something assigns it.
 */
package s3;

public class Status {
    public int code = -1;
}
