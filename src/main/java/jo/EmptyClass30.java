/*
 * Defines a final class without members, holding no state per instance.
 */
package jo;

public final class EmptyClass30 {
}
