/*
 * Defines an empty final class whose instances store nothing.
 */
package jo;

public final class EmptyClass38 {
}
