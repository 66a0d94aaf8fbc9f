package dg;

/**
 * The speech engine as RateLimiter sees it: the engine's owner hands in a Listener that stops and
 * restarts it.
 */
public final class Engine {

    public interface Listener {
        void stop();

        void restart();
    }
}
