/*
 * Keeps at most one BusinessPresenter per scene id in a shared singleton. start reuses a stored
 * presenter, or builds one through the given PresenterFactory and registers it, then attaches it
 * with the args. stop detaches the presenter and unregisters it. getBusinessPresenter and
 * getSendBusinessPresenter, which looks up the SendOffScene key, read the same map, so a scene is
 * found only between its start and its stop.
 */
package x7;

import android.content.Context;

import com.didi.nav.sdk.driver.utils.DriverTraceUtils;
import com.didichuxing.map.maprouter.sdk.base.BusinessArgs;

import java.util.HashMap;

import keepconfig.KeepClass;
import keepconfig.KeepMethod;

import navbase.BusinessPresenter;

import navcard.CardManager;

import navlog.LogUtil;

@KeepClass(methodModifiers = 1, methodReg = "\\w*")
public class BusinessDispatcher {

    public static final String TAG = "BusinessDispatcher";

    public HashMap<String, BusinessPresenter> presenters = new HashMap<>(2);

    /**
     * 线程安全单例
     */
    @KeepMethod
    public static BusinessDispatcher getInstance() {
        return Holder.getInstance();
    }

    public BusinessDispatcher() {
    }

    //内部类单例
    public static final class Holder {
        /**
         * Created when the Holder class is initialized, which the JVM does once, so getInstance
         * needs no lock.
         */
        public static BusinessDispatcher instance = new BusinessDispatcher();

        public static BusinessDispatcher getInstance() {
            return get();
        }

        public static BusinessDispatcher get() {
            return instance;
        }
    }

    public BusinessPresenter start(Context context, String sceneId, BusinessArgs args, PresenterFactory factory) {

        LogUtil.d(TAG, "BusinessDispatcher: start (" + context + "," + sceneId + "," + args + "," + factory + ")");
        LogUtil.d(TAG, "start() sceneId :" + sceneId);
        SdkVersion.logVersion();

        BusinessPresenter presenter = presenters.get(sceneId);
        // If the factory returns null, nothing is registered and start returns null. An already
        // stored presenter is reattached with the new args, and the factory is not called.
        if (presenter == null) {
            presenter = factory.create(context, args);
            if (presenter != null) {
                presenters.put(sceneId, presenter);
                presenter.attach(args);

                // When two or more scenes are active, the first two keys in HashMap iteration
                // order are traced. That order is unspecified, so the reported pair is not fixed.
                if (presenters.size() > 1) {
                    String[] activeBusinesses = presenters.keySet().toArray(new String[2]);
                    if (activeBusinesses != null && activeBusinesses.length > 1) {
                        LogUtil.d(TAG, "start() activeBusinesses > 0 :" + activeBusinesses[0] + "  " + activeBusinesses[1]);
                        DriverTraceUtils.traceMultiBusiness(activeBusinesses[0], activeBusinesses[1]);
                    }
                }
            }
        } else {
            presenter.attach(args);
        }

        return presenter;
    }
    public BusinessPresenter getSendBusinessPresenter() {
        LogUtil.d(TAG, "BusinessDispatcher: getSendBusinessPresenter ()");
        BusinessPresenter presenter = null;
        if (presenters == null || presenters.size() == 0){
            return null;
        }
        presenter = presenters.get("SendOffScene");
        return presenter;
    }

    public BusinessPresenter getBusinessPresenter(String sceneId) {
        LogUtil.d(TAG, "BusinessDispatcher: getBusinessPresenter (" + sceneId + ")");
        return presenters.get(sceneId);
    }

    public void stop(String sceneId) {
        LogUtil.d(TAG, "BusinessDispatcher: stop (" + sceneId + ")");
        LogUtil.d(TAG, "stop() sceneId:" + sceneId);

        BusinessPresenter presenter = presenters.get(sceneId);
        if (presenter != null) {
            // CardManager.dismiss(3) runs before detach, and only when the scene was actually
            // running.
            CardManager.getInstance().dismiss(3);
            presenter.detach();
            presenters.remove(sceneId);
        } else {
            LogUtil.d(TAG, "stop() " + sceneId + " has stopped");
        }

    }


}
