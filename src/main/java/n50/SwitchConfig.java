/*
 * Switches that NetConfig exposes: an enabled flag, a debug-only flag and a list of flag strings.
 */
package n50;

import java.util.ArrayList;
import java.util.List;

/**
 * Switch configuration
 */
public interface SwitchConfig {

    boolean isEnabled();

    boolean isDebugOnly();

    List<String> getFlags();

    /**
     * Enabled, not debug-only, and returns a new empty flag list on each call.
     */
    SwitchConfig DEFAULT = new SwitchConfig() {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isDebugOnly() {
            return false;
        }

        @Override
        public List<String> getFlags() {
            return new ArrayList<>();
        }
    };
}
