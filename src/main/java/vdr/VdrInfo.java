package vdr;

/**
 * Dead-reckoning (VDR) state for the road-name label: while enabled, its text is shown.
 */
public class VdrInfo {
    public boolean enabled;
    public String text;
}
