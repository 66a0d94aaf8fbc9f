/*
 * Single-method callback that reports whether an operation succeeded.
 */
package aa;

public interface BooleanCallback {
    void onResult(boolean success);
}
