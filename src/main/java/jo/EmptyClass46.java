/*
 * Defines a memberless final class that cannot act as a superclass.
 */
package jo;

public final class EmptyClass46 {
}
