/*
 * Declares a final class with no members and no behaviour of its own.
 */
package jo;

public final class EmptyClass09 {
}
