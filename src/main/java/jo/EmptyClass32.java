/*
 * Defines an empty final class in package jo with no behaviour.
 */
package jo;

public final class EmptyClass32 {
}
