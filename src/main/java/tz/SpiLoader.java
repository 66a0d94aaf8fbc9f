package tz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

public class SpiLoader {

    private static final Map<Class<?>, List<Object>> LOADED = new ConcurrentHashMap<>();

    /**
     * The instance of each implementation listed under META-INF/services/&lt;service&gt;, in listed
     * order; made on the first load, and the same on each later one, so what one caller registers
     * another can unregister.
     */
    @SuppressWarnings("unchecked")
    public static <T> Iterable<T> load(Class<T> service) {
        return (List<T>) LOADED.computeIfAbsent(service, s -> {
            List<Object> instances = new ArrayList<>();
            for (Object instance : ServiceLoader.load(s, s.getClassLoader())) {
                instances.add(instance);
            }
            return instances;
        });
    }

    /**
     * The instance of the first implementation listed, or null when none is.
     */
    public static <T> T getService(Class<T> service) {
        Iterator<T> services = load(service).iterator();
        return services.hasNext() ? services.next() : null;
    }
}
