/*
 * Defines a final class without members, so instances carry no state.
 */
package jo;

public final class EmptyClass06 {
}
