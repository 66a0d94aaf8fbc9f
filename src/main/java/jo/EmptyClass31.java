/*
 * Declares a memberless final class whose only constructor is the default one.
 */
package jo;

public final class EmptyClass31 {
}
