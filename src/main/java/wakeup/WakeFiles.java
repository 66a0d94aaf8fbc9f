/*
 * Holds name constants for the wake data directory and config file.
 */
package wakeup;

public class WakeFiles {
    public static final String DATA_DIR = "wakeData";
    public static final String CONFIG_FILE = "wakeup.conf";
}
