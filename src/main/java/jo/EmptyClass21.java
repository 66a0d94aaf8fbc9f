/*
 * Declares a final class with no members, so instances hold nothing.
 */
package jo;

public final class EmptyClass21 {
}
