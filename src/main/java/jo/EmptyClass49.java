/*
 * Declares a memberless final class that no other class can extend.
 */
package jo;

public final class EmptyClass49 {
}
