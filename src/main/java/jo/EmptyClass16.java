/*
 * Defines a memberless final class; only the implicit constructor is available.
 */
package jo;

public final class EmptyClass16 {
}
