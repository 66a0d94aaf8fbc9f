/*
 * Declares a final class without members that cannot be extended.
 */
package jo;

public final class EmptyClass39 {
}
