/*
 * Defines a memberless final class with only the default constructor available.
 */
package jo;

public final class EmptyClass40 {
}
