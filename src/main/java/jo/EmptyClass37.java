/*
 * Declares a memberless final class containing neither fields nor methods.
 */
package jo;

public final class EmptyClass37 {
}
