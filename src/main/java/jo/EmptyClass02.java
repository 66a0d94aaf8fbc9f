/*
 * Defines an empty final class; only its implicit public constructor exists.
 */
package jo;

public final class EmptyClass02 {
}
