/*
 * Defines an empty final class; creating one runs only the default constructor.
 */
package jo;

public final class EmptyClass08 {
}
