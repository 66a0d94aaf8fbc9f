/*
 * Gives access to an object's Lifecycle through a single getter.
 */
package lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
