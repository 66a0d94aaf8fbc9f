/*
 * Defines a final class with no fields, methods or subclasses allowed.
 */
package jo;

public final class EmptyClass42 {
}
