/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package r70;

public final class Marker {
}
