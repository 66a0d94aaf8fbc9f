/*
 * Declares one completion callback, onDone, which carries no result and no error.
 */
package ye;

public interface ActionCallback {

    void onDone();
}
