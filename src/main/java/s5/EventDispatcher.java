/*
 * Forwards (path, uri) events to at most one EventListener, which SpiLoader finds when the shared
 * instance is built; if it finds no implementation, dispatch does nothing.
 */
package s5;

import java.util.Iterator;

import tz.SpiLoader;

public class EventDispatcher {

    public EventListener listener;

    public static EventDispatcher getInstance() {
        return Holder.getInstance();
    }

    public EventDispatcher() {
        // 存在多个实现时以最后一个为准
        Iterator iterator = SpiLoader.load(EventListener.class).iterator();
        // Each pass overwrites listener, so the last implementation the iterator yields wins.
        while (iterator.hasNext()) {
            listener = (EventListener) iterator.next();
        }
    }

    public void dispatch(String path, String uri) {
        if (listener != null) {
            listener.onResult(path, uri);
        }
    }

    /**
     * The instance is created when Holder's static field is first initialized, which happens on
     * first use of Holder.
     */
    public static final class Holder {

        public static EventDispatcher instance = new EventDispatcher();

        public static EventDispatcher getInstance() {
            return instance;
        }
    }
}
