/*
 * Declares a memberless final class whose instances store no state.
 */
package jo;

public final class EmptyClass13 {
}
