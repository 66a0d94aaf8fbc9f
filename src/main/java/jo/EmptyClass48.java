/*
 * Defines a final class without members beyond its default constructor.
 */
package jo;

public final class EmptyClass48 {
}
