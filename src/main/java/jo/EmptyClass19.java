/*
 * Declares a memberless final class whose only constructor is implicit and public.
 */
package jo;

public final class EmptyClass19 {
}
