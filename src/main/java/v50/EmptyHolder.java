/*
 * Final class with no members and no state.
 */
package v50;

public final class EmptyHolder {
}
