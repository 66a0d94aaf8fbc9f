/*
 * Declares a final class with no members besides the implicit constructor.
 */
package jo;

public final class EmptyClass27 {
}
