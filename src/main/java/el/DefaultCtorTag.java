/*
 * Empty class with no members, usable as a parameter type to tell constructor overloads apart.
 */
package el;

public final class DefaultCtorTag {
}
