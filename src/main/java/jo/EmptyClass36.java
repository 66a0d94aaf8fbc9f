/*
 * Defines a final class with no members and no possible subclasses.
 */
package jo;

public final class EmptyClass36 {
}
