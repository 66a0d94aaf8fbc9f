/*
 * Supplies application-level and network-level OkHttp interceptor lists to NetConfig; NONE is the
 * Builder's default.
 */
package n50;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Interceptor provider
 */
public interface InterceptorProvider {

    List<Interceptor> getInterceptors();

    List<Interceptor> getNetworkInterceptors();

    InterceptorProvider NONE = new InterceptorProvider() {
        @Override
        public List<Interceptor> getInterceptors() {
            // A new empty list on each call, so a caller adding to it does not change what later
            // calls return.
            return new ArrayList<>();
        }

        @Override
        public List<Interceptor> getNetworkInterceptors() {
            return new ArrayList<>();
        }
    };
}
