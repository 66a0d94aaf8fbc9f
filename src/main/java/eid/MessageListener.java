/*
 * Two-method callback: one method takes a plain message, the other an error number with a message.
 */
package eid;

public interface MessageListener {
    void onMessage(String message);

    void onEvent(int errNO, String message);
}
