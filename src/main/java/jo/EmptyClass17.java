/*
 * Declares an empty final class carrying no state and no behaviour.
 */
package jo;

public final class EmptyClass17 {
}
