package tz;

import java.util.Iterator;
import java.util.ServiceLoader;

public class SpiLoader {

    /**
     * A new instance of each implementation listed under META-INF/services/&lt;service&gt;, in
     * listed order.
     */
    public static <T> Iterable<T> load(Class<T> service) {
        return ServiceLoader.load(service, service.getClassLoader());
    }

    /**
     * A new instance of the first implementation listed, or null when none is.
     */
    public static <T> T getService(Class<T> service) {
        Iterator<T> services = load(service).iterator();
        return services.hasNext() ? services.next() : null;
    }
}
