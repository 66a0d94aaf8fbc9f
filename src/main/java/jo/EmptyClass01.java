/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package jo;

public final class EmptyClass01 {
}
