package state;

/**
 * A navigation mode's state holder.
 */
public interface StateHandler {
}
