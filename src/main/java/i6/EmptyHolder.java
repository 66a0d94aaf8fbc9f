/*
 * Declares a final class with no fields or methods of its own.
 */
package i6;

public final class EmptyHolder {}
