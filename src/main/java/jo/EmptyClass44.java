/*
 * Defines an empty final class whose only constructor is implicit.
 */
package jo;

public final class EmptyClass44 {
}
