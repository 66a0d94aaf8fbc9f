/*
 * Defines a memberless final class with neither fields nor methods.
 */
package jo;

public final class EmptyClass28 {
}
