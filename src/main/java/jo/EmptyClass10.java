/*
 * Defines a memberless final class that no other class can subclass.
 */
package jo;

public final class EmptyClass10 {
}
