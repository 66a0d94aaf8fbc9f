/*
 * Callback for an operation that ends with either an int status or a cancellation.
 */
package n6;

public interface ResultListener {
    void onResult(int status);

    void onCancel();
}
