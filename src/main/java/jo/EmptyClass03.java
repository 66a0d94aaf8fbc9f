/*
 * Declares a memberless final class that holds no state and no methods.
 */
package jo;

public final class EmptyClass03 {
}
