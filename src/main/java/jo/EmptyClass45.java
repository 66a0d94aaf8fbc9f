/*
 * Declares a final class with no members, so it stores no state.
 */
package jo;

public final class EmptyClass45 {
}
