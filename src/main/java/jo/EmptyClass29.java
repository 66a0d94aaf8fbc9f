/*
 * Declares an empty final class that other classes cannot extend.
 */
package jo;

public final class EmptyClass29 {
}
