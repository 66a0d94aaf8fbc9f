/*
 * Turns byte/time samples into a smoothed kbps estimate and a connection quality class, and tells
 * listeners when the class changes. onSample converts each sample, feeds BandwidthAverage, then
 * runs a state machine. When the estimate's class differs from currentQuality, the machine records
 * a candidate and counts further samples. It drops the candidate if the class moves away, and
 * commits once enough samples pass and shouldSwitch's hysteresis test agrees. One shared instance
 * comes from getInstance; most public methods synchronize on it.
 */
package bandwidth;

import connectionclass.ConnectionQuality;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static connectionclass.ConnectionQuality.EXCELLENT;
import static connectionclass.ConnectionQuality.GOOD;
import static connectionclass.ConnectionQuality.MODERATE;
import static connectionclass.ConnectionQuality.POOR;
import static connectionclass.ConnectionQuality.UNKNOWN;

/**
 * Calculates the average bandwidth measured during connections.
 * Use getInstance() method to call from outside the class.
 * Implements singleton design pattern.
 */
public class BandwidthManager {

    public static final int BITS_PER_BYTE = 8;

    /**
     * Lower bound, in kbps, of EXCELLENT bandwidth.
     */
    public static final int EXCELLENT_THRESHOLD = 2000;
    /**
     * Lower bound, in kbps, of GOOD bandwidth.
     */
    public static final int MODERATE_THRESHOLD = 550;
    /**
     * Lower bound, in kbps, of MODERATE bandwidth.
     */
    public static final int POOR_THRESHOLD = 150;

    /**
     * Weight of a new sample in the moving average.
     */
    public static final double SMOOTHING_ALPHA = 0.05;
    /**
     * Factors used in hysteresis needed to change connection class. The estimate must be
     * either above the upper bound of the current class times SWITCH_RATIO, or below its
     * lower bound times LOWER_RATIO, to make a change.
     */
    public static final double LOWER_RATIO = .8;
    public static final double SWITCH_RATIO = 1.25;

    /**
     * Samples below this bandwidth, in kbps, are ignored.
     */
    public static final long MIN_ELAPSED = 10;

    public static final long MIN_SAMPLE_INTERVAL = 20;

    /**
     * Number of consecutive samples with the same candidate quality needed before switching.
     */
    public static final double STABLE_SAMPLES = 5;
    /**
     * True while a candidate class is waiting to be confirmed; currentQuality changes only when a
     * confirmation succeeds.
     */
    public volatile boolean switching;
    /**
     * Counts samples seen while switching. It starts at 0, so the first switch needs 5 more
     * samples; after a commit or abandonment it is 1, so later switches need 4.
     */
    public int stableCount;
    public AtomicReference<ConnectionQuality> currentQuality;
    public AtomicReference<ConnectionQuality> candidateQuality;
    public BandwidthAverage bandwidthEstimator;
    public ArrayList<QualityListener> listeners;

    public static BandwidthManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private BandwidthManager() {
        currentQuality = new AtomicReference<ConnectionQuality>(UNKNOWN);
        bandwidthEstimator = new BandwidthAverage(SMOOTHING_ALPHA);
        switching = false;
        listeners = new ArrayList<>();
    }

    /**
     * Returns the class at registration time so the caller can start from it; a listener added
     * twice is notified twice.
     */
    public synchronized ConnectionQuality addListener(QualityListener classListener) {
        if (classListener != null) {
            listeners.add(classListener);
        }
        return currentQuality.get();
    }

    /**
     * Retrieves the last recorded Download average.
     *
     * @return the last recorded Download average.
     */
    public synchronized double getBandwidthEstimate() {
        // Returns -1 until the first accepted sample.
        return bandwidthEstimator == null ? -1.0 : bandwidthEstimator.getEstimate();
    }

    public synchronized void onSample(long bytes, long timeMillis) {
        // Guards the division below; a zero duration yields no sample.
        if (timeMillis == 0) {
            return;
        }
        // Bytes per millisecond equals kilobytes per second; times 8 gives kbps, e.g. 5000 bytes
        // in 100 ms gives 400 kbps, which is MODERATE.
        double bandwidth = (bytes * 1.0 / timeMillis) * BITS_PER_BYTE; // in kbps

        if (bandwidth < MIN_ELAPSED) {
            return;
        }

        bandwidthEstimator.update(bandwidth);
        if (!switching) {
            // getQuality reenters the same monitor, so this reads the class of the estimate that
            // was just updated.
            if (currentQuality.get() != getQuality()) {
                switching = true;
                candidateQuality = new AtomicReference<ConnectionQuality>(getQuality());
            }
        } else {
            stableCount++;
            // A sample whose class differs from the candidate ends this attempt; a later sample
            // must start a new one.
            if (getQuality() != candidateQuality.get()) {
                switching = false;
                stableCount = 1;
            }
            // Even after enough samples, the estimate must clear the hysteresis margins of the
            // current class before the candidate is committed.
            if (stableCount >= STABLE_SAMPLES && shouldSwitch()) {
                switching = false;
                stableCount = 1;
                currentQuality.set(candidateQuality.get());
                // Listeners run while this monitor is held, so they execute on the sampling
                // thread.
                notifyListeners();
            }
        }
    }

    public synchronized void removeListener(QualityListener classListener) {
        if (classListener != null) {
            listeners.remove(classListener);
        }
    }

    /**
     * Clears the estimate and sets the class to UNKNOWN without notifying listeners; switching and
     * stableCount are left as they are.
     */
    public void reset() {
        if (bandwidthEstimator != null) {
            bandwidthEstimator.reset();
        }
        currentQuality.set(UNKNOWN);
    }

    /**
     * Each threshold is an inclusive lower bound, e.g. 550 is GOOD and 549.9 is MODERATE; the -1
     * from an empty estimator maps to UNKNOWN.
     */
    public final ConnectionQuality qualityOf(double bandwidth) {
        if (bandwidth < 0) {
            return UNKNOWN;
        } else if (bandwidth < POOR_THRESHOLD) {
            return POOR;
        } else if (bandwidth < MODERATE_THRESHOLD) {
            return MODERATE;
        } else if (bandwidth < EXCELLENT_THRESHOLD) {
            return GOOD;
        } else {
            return EXCELLENT;
        }
    }

    public final boolean shouldSwitch() {
        if (bandwidthEstimator == null) {
            return false;
        }
        double bandwidth = bandwidthEstimator.getEstimate();
        double upperBound;
        double lowerBound;

        // Picks the bounds of the committed class; UNKNOWN falls to default and switches without a
        // margin check.
        switch (currentQuality.get()) {
            case POOR:
                lowerBound = 0;
                upperBound = POOR_THRESHOLD;
                break;
            case MODERATE:
                lowerBound = POOR_THRESHOLD;
                upperBound = MODERATE_THRESHOLD;
                break;
            case GOOD:
                lowerBound = MODERATE_THRESHOLD;
                upperBound = EXCELLENT_THRESHOLD;
                break;
            case EXCELLENT:
                lowerBound = EXCELLENT_THRESHOLD;
                upperBound = Float.MAX_VALUE;
                break;
            default:
                return true;
        }
        // For GOOD (550–2000), an estimate of 2400 stays because it is below 2500, while 2600
        // switches; downward it needs less than 440. POOR's lower bound of 0 never triggers.
        if (bandwidth > upperBound) {
            if (bandwidth > upperBound * SWITCH_RATIO) {
                return true;
            }
        } else if (bandwidth < lowerBound * LOWER_RATIO) {
            return true;
        }
        return false;
    }

    public synchronized ConnectionQuality getQuality() {
        if (bandwidthEstimator == null) {
            return UNKNOWN;
        }
        return qualityOf(bandwidthEstimator.getEstimate());
    }

    /**
     * Iterates by index up to the size read at the start, passing the committed class to each
     * listener.
     */
    public final void notifyListeners() {
        final int size = listeners.size();
        for (int i = 0; i < size; i++) {
            QualityListener classListener = listeners.get(i);
            classListener.onQualityChanged(currentQuality.get());
        }
    }

    public interface QualityListener {
        void onQualityChanged(ConnectionQuality bandwidthState);
    }

    /**
     * The JVM initializes this holder on first access from getInstance, which creates the
     * singleton lazily and only once.
     */
    public static class InstanceHolder {
        public static final BandwidthManager INSTANCE = new BandwidthManager();
    }
}
