/*
 * Declares an empty final class with no fields or methods.
 */
package r70;

public final class Placeholder {
}
