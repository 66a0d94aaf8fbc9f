/*
 * Defines an empty final class with no fields, methods or subclasses.
 */
package jo;

public final class EmptyClass20 {
}
