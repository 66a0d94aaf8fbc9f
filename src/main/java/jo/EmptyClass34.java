/*
 * Defines a memberless final class; instances carry no state at all.
 */
package jo;

public final class EmptyClass34 {
}
