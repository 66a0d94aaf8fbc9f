/*
 * Empty final class with no declared fields, methods or constructors.
 */
package r70;

public final class Stub {
}
