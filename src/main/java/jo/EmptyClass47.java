/*
 * Declares an empty final class with neither fields nor methods.
 */
package jo;

public final class EmptyClass47 {
}
