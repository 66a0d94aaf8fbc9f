/*
 * Defines an empty final class that is closed to subclassing.
 */
package jo;

public final class EmptyClass14 {
}
