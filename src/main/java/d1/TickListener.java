/*
 * Defines a single-method callback, onTick, with no arguments and no result.
 */
package d1;

public interface TickListener {
  void onTick();
}
