/*
 * Empty final class that declares no fields, methods or constructors.
 */
package r7;

public final class ReservedHolder {
}
