/*
 * Sets up the Carrot networking stack once. init stores the caller's InitOptions, then starts the
 * reporter and tracking. It then builds a NetConfig from those options plus the three shared
 * static singletons, hands it to Hub and only after that starts Network. getContext reads the
 * stored options, so it returns null until init has run.
 */
package b50;

import android.content.Context;

import com.didiglobal.carrot.dns.DnsInterceptor;

import c50.ServiceProviderImpl;
import d50.Network;
import e50.ReporterImpl;
import f50.TrackerImpl;
import f50.Tracking;
import g50.Logger;
import g50.Versions;
import m50.Hub;
import n50.NetConfig;
import n50.Reporter;
import n50.ServiceProvider;
import n50.Tracker;

public class Carrot {
    public static final String NAME = "Carrot";

    public static final Tracker TRACKER = new TrackerImpl();
    public static final Reporter REPORTER = new ReporterImpl();
    public static final ServiceProvider SERVICE_PROVIDER = new ServiceProviderImpl();

    public static InitOptions options;

    public static Context getContext() {
        return options == null ? null : options.getContext();
    }

    /**
     * Synchronized so that two callers cannot both pass the null check. The field is set before
     * any other step, so any later call hits the duplicate check and throws, even if an earlier
     * call threw partway through.
     */
    public static synchronized void init(InitOptions options) {
        if (Carrot.options != null) {
            throw new RuntimeException("Carrot 不能重复初始化！");
        }
        Carrot.options = options;

        Context context = options.getContext();
        ReporterImpl.init(context);
        Tracking.start();

        NetConfig.Builder builder = new NetConfig.Builder()
                .setTracker(TRACKER)
                .setNetwork(Network.create(context, options.getMonitor()))
                .setDnsInterceptor(Network.isDnsEnabled() ? new DnsInterceptor() : null)
                .setEnvironment(options.getEnvironment())
                .setHostFilter(options.getHostFilter())
                .setReporter(REPORTER)
                .setInterceptorProvider(SERVICE_PROVIDER)
                .setAppInfo(options.getAppInfo())
                .setAppVersion(Versions.getAppVersion(context));

        Logger.log(NAME, "rabbit.init:::");
        Hub.INSTANCE.init(builder.build());
        Network.start();

    }
}
