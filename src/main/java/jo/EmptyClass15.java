/*
 * Declares a final class with no fields or methods in package jo.
 */
package jo;

public final class EmptyClass15 {
}
