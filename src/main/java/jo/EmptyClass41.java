/*
 * Declares an empty final class holding no state and no methods.
 */
package jo;

public final class EmptyClass41 {
}
