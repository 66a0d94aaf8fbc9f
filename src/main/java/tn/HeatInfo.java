/*
 * Mutable bean of heat-map settings. Its four public fields start at the matching class constants,
 * so an instance nobody assigns reports the defaults. toString prints all four values.
 */
package tn;

/**
 * 热力Apollo bean
 */
public class HeatInfo {
    public static final long FREQUENCY_DEFAULT = 180;
    public static final int MAX_RADIUS_DEFAULT = 50000;
    public static final double HEAT_ALPHA_DEFAULT = 0.75;
    public static final int ZOOM_DEFAULT = 7;
    public long frequency = FREQUENCY_DEFAULT;
    public int maxRadius = MAX_RADIUS_DEFAULT;
    public double heatAlpha = HEAT_ALPHA_DEFAULT;
    public int zoom = ZOOM_DEFAULT;

    @Override
    public String toString() {
        return "XHeatInfoApolloBean{" +
                "mFrequency=" + frequency +
                ", mMaxRadius=" + maxRadius +
                ", mHeatAlpha=" + heatAlpha +
                ", mZoom=" + zoom +
                '}';
    }
}
