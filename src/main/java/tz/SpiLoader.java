package tz;

import java.util.ServiceLoader;

public class SpiLoader {

    /**
     * A new instance of each implementation listed under META-INF/services/&lt;service&gt;, in
     * listed order.
     */
    public static <T> Iterable<T> load(Class<T> service) {
        return ServiceLoader.load(service, service.getClassLoader());
    }
}
