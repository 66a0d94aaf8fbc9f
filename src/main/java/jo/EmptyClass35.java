/*
 * Declares an empty final class providing only its implicit public constructor.
 */
package jo;

public final class EmptyClass35 {
}
