/*
 * Streams byte chunks through onData, with lastPack marking the final one, then reports completion
 * with a success flag and a code.
 */
package ye;

public interface DataCallback {

    void onData(byte[] bytes, boolean lastPack);

    void onComplete(boolean success, int code);
}
