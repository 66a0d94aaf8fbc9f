/*
 * Keeps a geometric moving average of positive samples, computed in log space, with -1 meaning
 * that no sample has arrived yet. update blends each new value with the running estimate: it
 * weights evenly while sampleCount is at or below the window, then gives the new value a fixed
 * weight of alpha. reset returns the object to its empty state.
 */
package bandwidth;

public class BandwidthAverage {
        public double estimate;
        public int sampleCount;
        public final double alpha;
        public final int window;

        public BandwidthAverage(double alpha) {
            estimate = -1.0;
            this.alpha = alpha;
            // The window is ceil(1/alpha), so an alpha of 0.05 gives 20; an alpha of 0 makes the
            // even warm-up weighting last indefinitely.
            window = alpha == 0.0 ? Integer.MAX_VALUE : (int) Math.ceil(1.0 / alpha);
        }

        public void reset() {
            estimate = -1.0;
            sampleCount = 0;
        }

        /**
         * Adds a sample to the geometric moving average. Until the window is filled,
         * earlier samples are weighted evenly with the new one.
         */
        public void update(double value) {
            double newWeight = 1.0 - alpha;

            if (sampleCount > window) {
                estimate = Math.exp(newWeight * Math.log(estimate) + alpha * Math.log(value));
            } else if (sampleCount > 0) {
                // For example, with alpha 0.05 and 3 earlier samples, ratio is 0.95*3/4 = 0.7125,
                // so the new value gets weight 0.2875; values must be positive for Math.log.
                double ratio = newWeight * sampleCount / (sampleCount + 1.0);
                estimate = Math.exp(ratio * Math.log(estimate) + (1.0 - ratio) * Math.log(value));
            } else {
                estimate = value;
            }

            sampleCount++;
        }

        public double getEstimate() {
            return estimate;
        }
    }
