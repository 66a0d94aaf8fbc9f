package to;

/**
 * A run of luminance changes in one direction.
 */
public final class RunInfo {
    /**
     * The centre is a pixel position weighted by delta, and size is the absolute sum of the
     * deltas.
     */
    public float centre;
    public int size;
    public boolean black;
}
