/*
 * Singleton gateway to an ApolloSpi provider found through SpiLoader. It loads the provider in its
 * constructor and again on each isEnabled call while none is held. Where there is no provider,
 * isEnabled gives false.
 */
package v6;

import java.util.Iterator;

import tz.SpiLoader;

public class XApolloSpi {

    public static final String TAG = "XApolloSPI";

    public ApolloSpi spi;

    public static volatile XApolloSpi instance;

    public XApolloSpi() {
        loadSpi();
    }

    public static XApolloSpi getInstance() {
        if (instance == null) {
            synchronized (XApolloSpi.class) {
                if (instance == null) {
                    instance = new XApolloSpi();
                }
            }
        }
        return instance;
    }

    // The last registered provider wins
    public final void loadSpi() {
        Iterator iterator = SpiLoader.load(ApolloSpi.class).iterator();
        while (iterator.hasNext()) {
            // Every provider is assigned in turn, so only the last one the iterator returns is
            // kept.
            this.spi = (ApolloSpi) iterator.next();
        }
    }

    public boolean isEnabled() {
        if (spi == null) {
            loadSpi();
        }
        if (spi != null) {
            return spi.isEnabled();
        }
        // A missing provider reads as disabled.
        return false;
    }
}
