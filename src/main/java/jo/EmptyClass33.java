/*
 * Declares a final class with no fields or methods, closed to subclassing.
 */
package jo;

public final class EmptyClass33 {
}
