/*
 * Supplies Carrot.init with its context, monitor, app info and host filter. Only the environment
 * has a default, Environment.DEFAULT, which subclasses may override.
 */
package b50;

import android.content.Context;

import d50.Monitor;
import n50.AppInfo;
import n50.Environment;
import n50.HostFilter;

public abstract class InitOptions {

    public abstract Context getContext();

    public abstract Monitor getMonitor();

    public abstract AppInfo getAppInfo();

    public Environment getEnvironment() {
        return Environment.DEFAULT;
    }
    public abstract HostFilter getHostFilter();

}
