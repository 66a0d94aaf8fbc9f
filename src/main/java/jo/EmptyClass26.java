/*
 * Defines an empty final class; its instances carry no fields at all.
 */
package jo;

public final class EmptyClass26 {
}
