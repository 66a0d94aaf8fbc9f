/*
 * Defines a final class with no state and no methods of its own.
 */
package jo;

public final class EmptyClass24 {
}
