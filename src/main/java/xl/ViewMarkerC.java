/*
 * Empty final class declaring nothing, so it has no state or behavior.
 */
package xl;

public final class ViewMarkerC {

}
