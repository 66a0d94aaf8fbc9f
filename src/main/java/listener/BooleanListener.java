/*
 * Callback that receives the new boolean value when it changes.
 */
package listener;

public interface BooleanListener {

    void onChanged(final boolean newValue);

}
