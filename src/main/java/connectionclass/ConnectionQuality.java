package connectionclass;

/**
 * A connection's quality class, from its measured bandwidth (see bandwidth.BandwidthManager).
 */
public enum ConnectionQuality {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
