/*
 * Defines a memberless final class in package jo closed to extension.
 */
package jo;

public final class EmptyClass22 {
}
