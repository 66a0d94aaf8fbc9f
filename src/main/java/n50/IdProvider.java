/*
 * Supplies an integer ID; DEFAULT, which NetConfig.Builder installs, always returns 0.
 */
package n50;

/**
 * ID provider
 */
public interface IdProvider {

    int getId();

    IdProvider DEFAULT = () -> defaultId();

    static int defaultId() {
        return 0;
    }
}
