/*
 * Declares a memberless final class in package jo with no behaviour.
 */
package jo;

public final class EmptyClass43 {
}
