/*
 * Defines a final class with no fields, methods or subclasses possible.
 */
package jo;

public final class EmptyClass04 {
}
