/*
 * Entry point that keeps one shared KOOM and passes each public instance call on to a delegate
 * built from the Application. init installs a default through the same static call setLogger uses,
 * marks the class initialized, creates the shared instance and starts its core. Later calls to
 * init only log and return. Until init runs, getInstance returns null.
 */
package koom;

import android.app.Application;

import com.kwai.koom.javaoom.KOOMProgressListener;
import com.kwai.koom.javaoom.hundredninemiyocg_2;
import com.kwai.koom.javaoom.analysis.HeapAnalysisTrigger;
import com.kwai.koom.javaoom.common.hundredninesaxfakeuq_2;
import com.kwai.koom.javaoom.common.hundredninevcwknar_2;
import com.kwai.koom.javaoom.dump.HeapDumpTrigger;
import com.kwai.koom.javaoom.report.hundredninelfkppepp_2;

/**
 * koom入口类
 */
public class KOOM {
    public static final String TAG = "koom";

    public static KOOM instance;
    public hundredninemiyocg_2 delegate;
    public static boolean initialized = false;

    /**
     * 初始化
     * 设置logger
     */
    public static void init(Application app) {
        // This runs before the initialized check, so every call to init, even a repeated one,
        // reinstalls this default and replaces anything passed to setLogger.
        hundredninesaxfakeuq_2.hundredninelfkppepp(new hundredninesaxfakeuq_2.hundredninemiyocg_2());
    	if (initialized) {
            hundredninesaxfakeuq_2.hundredninemeatorlxn(TAG, "already init!");
    	    return;
        }
    	// The flag is set before the constructor runs because the constructor calls init while the
    	// flag is false; setting it first stops that recursion.
    	initialized = true;
    	if (instance == null) {
    	    instance = new KOOM(app);
    	    
        }
        instance.startCore();
    }

    public static KOOM getInstance() {
        return instance;
    }

    /**
     * This leaves delegate null, so the forwarding methods below need the Application constructor.
     */
    public KOOM() {
    }

    /**
     * Calling this directly before init triggers init, which builds and starts a separate shared
     * instance; the object made here gets its own delegate and is not that instance.
     */
    public KOOM(Application app) {
        if (!initialized) {
            init(app);
        }
        delegate = new hundredninemiyocg_2(app);
    }

    public void start() {
        delegate.hundrednineuupbw();
    }

    public void cancel() {
        delegate.hundredninesmnje();
    }

    public void stopMonitoring() {
        delegate.hundrednineftixi();
    }

    public void setLogger(final hundredninesaxfakeuq_2.hundredninevcwknar_2 logger) {
        hundredninesaxfakeuq_2.hundredninelfkppepp(logger);
    }

    public void setConfig(final hundredninevcwknar_2 moduleConfig) {
        delegate.hundredninexdjvyijhz(moduleConfig);
    }

    public void setAnalysisTrigger(final HeapAnalysisTrigger trigger) {
        delegate.hundredninewhkeix(trigger);
    }

    public void setDumpTrigger(final HeapDumpTrigger trigger) {
        delegate.hundredninelpjgos(trigger);
    }

    public void setReportCallback(final hundredninelfkppepp_2 callback) {
        delegate.hundredninevsercybp(callback);
    }

    public void setReportHandler(final com.kwai.koom.javaoom.report.hundredninesaxfakeuq_2 handler) {
        delegate.hundredninenmadlu(handler);
    }

    public void setProgressListener(final KOOMProgressListener progressListener) {
        delegate.hundredninenohbp(progressListener);
    }

    public boolean hasHeapDump(String key) {
        return delegate.hundredninesloee(key);
    }

    public String getDumpPath() {
        return delegate.hundredninexsvut();
    }

    public String getReportPath() {
        return delegate.hundredninelnczc();
    }

    public void startCore() {
        delegate.hundredninexchddto();
    }
}
