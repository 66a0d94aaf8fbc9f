/*
 * Bundles the pluggable parts of the network layer into one object: URL filter, interceptor lists,
 * push transport, DNS, switches, reporter, ID provider and one extra interceptor. A new Builder
 * creates the config and fills every field except the single interceptor with a no-op or system
 * default. Each Builder setter replaces one field and returns the Builder for chaining. build()
 * hands back the same instance the Builder keeps changing, not a copy.
 */
package n50;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Dns;
import okhttp3.Interceptor;

/**
 * Network service configuration.
 */
public class NetConfig {

    /**
     * Fields are public, so code can also assign them directly, bypassing the Builder and the
     * non-null defaults the getters promise.
     */
    public HostFilter urlFilter;

    public InterceptorProvider interceptorProvider;

    public PushTransport pushTransport;

    public Dns dns;

    public SwitchConfig switches;

    public Reporter reporter;

    public IdProvider identifiable;

    public Interceptor interceptor;

    /**
     * Static, so one value is shared by every config; each new Builder and each setAppVersion call
     * overwrites it for all readers.
     */
    public static String appVersion = "";

    public NetConfig() {}

    // --- Builder ---

    public static class Builder {
        public NetConfig config;

        public Builder() {
            config = new NetConfig();
            config.setUrlFilter(HostFilter.NONE);
            config.setPushTransport(PushTransport.NONE);
            config.setInterceptorProvider(InterceptorProvider.NONE);
            config.setDns(Dns.SYSTEM);
            config.setSwitches(SwitchConfig.DEFAULT);
            config.setReporter(Reporter.DEFAULT);
            config.setIdentifiable(IdProvider.DEFAULT);
            // Clears any version left by an earlier Builder, since the field is not per instance.
            NetConfig.appVersion = "";
        }

        public Builder setUrlFilter(HostFilter filter) {
            config.setUrlFilter(filter);
            return this;
        }

        public Builder setPushTransport(PushTransport transport) {
            config.setPushTransport(transport);
            return this;
        }

        public Builder setInterceptorProvider(InterceptorProvider iner) {
            config.setInterceptorProvider(iner);
            return this;
        }

        public Builder setDns(Dns dns) {
            config.setDns(dns);
            return this;
        }

        public Builder setSwitches(SwitchConfig switches) {
            config.setSwitches(switches);
            return this;
        }

        public Builder setReporter(Reporter rep) {
            config.setReporter(rep);
            return this;
        }

        public Builder setIdentifiable(IdProvider identifiable) {
            config.setIdentifiable(identifiable);
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            config.setInterceptor(interceptor);
            return this;
        }

        public Builder setAppVersion(String version) {
            NetConfig.appVersion = version;
            return this;
        }

        /**
         * Returns the live instance, so setters called on this Builder afterwards still change the
         * config already handed out.
         */
        public NetConfig build() {
            return this.config;
        }
    }

    /**
     * Holds only the defaults, with interceptor left null; creating it at class load also resets
     * appVersion to empty.
     */
    public static final NetConfig DEFAULT = new Builder().build();

    /**
     * Null unless setInterceptor was called on the Builder, because the constructor gives it no
     * default.
     */
    @Nullable
    public Interceptor getInterceptor() {
        return interceptor;
    }

    private void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    private void setIdentifiable(IdProvider identifiable) {
        this.identifiable = identifiable;
    }

    private void setDns(Dns dns) {
        this.dns = dns;
    }

    private void setInterceptorProvider(InterceptorProvider interceptorProvider) {
        this.interceptorProvider = interceptorProvider;
    }

    private void setUrlFilter(HostFilter urlFilter) {
        this.urlFilter = urlFilter;
    }

    private void setSwitches(SwitchConfig switches) {
        this.switches = switches;
    }

    private void setPushTransport(PushTransport request) {
        this.pushTransport = request;
    }

    private void setReporter(Reporter reporter) {
        this.reporter = reporter;
    }

    @NonNull
    public SwitchConfig getSwitches() {
        return switches;
    }

    @NonNull
    public InterceptorProvider getInterceptorProvider() {
        return interceptorProvider;
    }

    @NonNull
    public PushTransport getPushTransport() {
        return pushTransport;
    }

    @NonNull
    public IdProvider getIdentifiable() {
        return identifiable;
    }

    @NonNull
    public Dns getDns() {
        return dns;
    }

    @NonNull
    public HostFilter getUrlFilter() {
        return urlFilter;
    }

    @NonNull
    public Reporter getReporter() {
        return reporter;
    }
}
