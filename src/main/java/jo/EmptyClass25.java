/*
 * Declares a memberless final class that cannot serve as a superclass.
 */
package jo;

public final class EmptyClass25 {
}
