package order;

/**
 * An order the serving (pick-up) service knows.
 */
public interface Order {
}
