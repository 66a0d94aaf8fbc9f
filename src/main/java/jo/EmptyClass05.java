/*
 * Declares an empty final class whose only constructor is the implicit one.
 */
package jo;

public final class EmptyClass05 {
}
