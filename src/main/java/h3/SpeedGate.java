/*
 * Gates a feature on speed. It is allowed only while enabled and the last update() saw a velocity
 * of at least 1.38. Both flags start true, so it is allowed before any update.
 */
package h3;

import api.LocationInfo;

/**
 * 速度门控：速度不低于阈值且已启用时才允许
 */
public final class SpeedGate {
    private static final float MIN_SPEED_MS = 1.38f;

    public boolean speedOk = true;
    public boolean enabled = true;

    public void update(LocationInfo locationInfo) {
        // A velocity of exactly 1.38 counts as fast enough.
        speedOk = locationInfo.velocity >= MIN_SPEED_MS;
    }

    public boolean isAllowed() {
        return enabled && speedOk;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
