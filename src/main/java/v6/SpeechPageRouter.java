/*
 * Lazily created singleton that forwards page-open requests to a SpeechPageRouterSpi found through
 * SpiLoader. The provider is loaded in the constructor and loaded again on each open call while
 * none is held, so a provider that appears later can still be picked up. With no provider, open
 * does nothing.
 */
package v6;

import android.app.Activity;

import java.util.Iterator;

import tz.SpiLoader;

public class SpeechPageRouter {

    public static final String TAG = "SpeechPageRouterSPI";

    public SpeechPageRouterSpi spi;

    public SpeechPageRouter() {
        loadSpi();
    }

    public static volatile SpeechPageRouter instance;

    public static SpeechPageRouter getInstance() {
        if (instance == null) {
            synchronized (SpeechPageRouter.class) {
                if (instance == null) {
                    instance = new SpeechPageRouter();
                }
            }
        }
        return instance;
    }

    public void open(Activity act, String page, String param) {
        if (spi == null) {
            loadSpi();
        }
        if (spi != null) {
            spi.open(act, page, param);
        }
    }

    // The last registered provider wins
    public final void loadSpi() {
        Iterator iterator = SpiLoader.load(SpeechPageRouterSpi.class).iterator();
        while (iterator.hasNext()) {
            // When the loader yields nothing, spi keeps its previous value, which is still null on
            // the first load.
            this.spi = (SpeechPageRouterSpi) iterator.next();
        }
    }
}
