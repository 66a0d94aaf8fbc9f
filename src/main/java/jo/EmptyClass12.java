/*
 * Defines a final class with no members beyond its implicit public constructor.
 */
package jo;

public final class EmptyClass12 {
}
