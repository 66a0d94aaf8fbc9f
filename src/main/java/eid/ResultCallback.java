/*
 * Single-method callback that receives a result as a string message.
 */
package eid;

public interface ResultCallback {
    void onResult(String message);
}
