/*
 * Predicate over OkHttp URLs that NetConfig stores as its URL filter; the NONE default answers
 * false for every URL.
 */
package n50;

import okhttp3.HttpUrl;

/**
 * Host filter for URLs.
 */
public interface HostFilter {
    boolean accept(HttpUrl url);

    HostFilter NONE = new HostFilter() {
        @Override
        public boolean accept(HttpUrl url) {
            return false;
        }
    };
}
