/*
 * Declares an empty final class offering only its default constructor.
 */
package jo;

public final class EmptyClass23 {
}
