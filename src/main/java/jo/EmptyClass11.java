/*
 * Declares an empty final class holding neither fields nor methods.
 */
package jo;

public final class EmptyClass11 {
}
