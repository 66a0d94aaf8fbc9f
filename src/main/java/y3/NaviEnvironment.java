/*
 * Holds the shared setup for navigation: the application context, a cache directory under device
 * storage, the config provider and a traffic listener. init must run before the other accessors:
 * it stores the context, derives the cache path, creates the directory and then stores the
 * provider if the path is valid. isReady is the check to make before getCarConfig or createParams.
 * getPointTypeName turns the three point-type codes into Chinese labels.
 */
package y3;

import android.content.Context;
import android.text.TextUtils;

import com.didi.hawaii.utils.PathUtil;
import com.didi.hawaii.utils.StorageUtil;
import com.didi.hawiinav.core.engine.car.CarConfig;

import provider.NaviParams;
import traffic.TrafficListener;

import java.io.File;

/**
 * 导航环境类，用于初始化和管理导航引擎所需要的参数
 *
 */
public class NaviEnvironment {

    /**
     * 上车点
     */
    public static final int POINT_TYPE_PICKUP = 3;

    /**
     * 目的地
     */
    public static final int POINT_TYPE_DESTINATION = 1;

    /**
     * 下车点
     */
    public static final int POINT_TYPE_DROP_OFF = 4;

    /**
     * Set by init to the application-wide context rather than the context that was passed in.
     */
    public Context appContext;

    public NaviConfigProvider configProvider;
    public TrafficListener listener;

    public String cacheDir;

    /**
     * Any code other than 3, 1 or 4 falls through the switch; for example, 2 returns null.
     */
    public static String getPointTypeName(int type){
        switch (type) {
            case POINT_TYPE_PICKUP:
                return "上车点";
            case POINT_TYPE_DESTINATION:
                return "目的地";
            case POINT_TYPE_DROP_OFF:
                return "下车点";
        }
        return null;
    }

    /**
     * Returns null for a null context. If the storage dir is non-empty it returns that dir plus
     * "/hawii/nv". Otherwise it returns the storage value unchanged. The context is only
     * null-checked and not otherwise used.
     */
    public final String buildCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        String dir = StorageUtil.getStorageDir();
        if (!TextUtils.isEmpty(dir)) {
            return dir + "/hawii/nv";
        }
        return dir;
    }

    public TrafficListener getListener() {
        return listener;
    }

    public CarConfig getCarConfig() {
        return configProvider.getCarConfig();
    }

    public Context getContext() {
        return this.appContext;
    }

    /**
     * False until init has stored a provider and that provider also reports itself valid.
     */
    public boolean isReady() {
        return this.configProvider != null && this.configProvider.isValid();
    }

    public void init(NaviConfigProvider configProvider, Context context) {
        // A null context throws here, before buildCacheDir's own null check is reached.
        this.appContext = context.getApplicationContext();
        this.cacheDir = buildCacheDir(context);
        File file = new File(cacheDir);
        if (!file.exists()) {
            // Also creates missing parent directories; the boolean result is not checked.
            file.mkdirs();
        }
        // When cacheDir is invalid, configProvider is not stored and keeps its earlier value.
        // getCarConfig and createParams dereference it, so they need a stored provider; isReady
        // reports false without one.
        if(PathUtil.isInvalid(cacheDir)){
            return;
        }
        this.configProvider = configProvider;
    }

    /**
     * Builds a new NaviParams on every call, from whatever getSdkConfig currently returns.
     */
    public NaviParams createParams() {
        return new NaviParams(this.configProvider.getSdkConfig());
    }

    public void setListener(TrafficListener listener) {
        this.listener = listener;
    }

    public String getCacheDir() {
        return cacheDir;
    }

}
