/*
 * Declares a memberless final class in package jo that cannot be extended.
 */
package jo;

public final class EmptyClass07 {
}
