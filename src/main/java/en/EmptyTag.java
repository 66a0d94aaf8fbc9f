/*
 * Empty class with no fields or methods; it carries no state.
 */
package en;

public final class EmptyTag {
}
