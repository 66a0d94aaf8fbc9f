/*
 * Scene dispatcher without a singleton: each instance keeps its own map from scene id to
 * presenter. start reuses or creates a presenter and attaches it; stop detaches it and removes it.
 * Unlike BusinessDispatcher, it traces no concurrent scenes and dismisses no card on stop.
 */
package x7;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.BusinessArgs;

import java.util.HashMap;

import jx.KeepClass;

import navbase.BusinessPresenter;

import navlog.LogUtil;

@KeepClass(methodModifiers = 1, methodReg = "\\w*")
public class MapRouterBusinessDispatcher {

    public static final String TAG = "MapRouterBusinessDispatcher";

    public HashMap<String, BusinessPresenter> presenters = new HashMap<>(2);

    public MapRouterBusinessDispatcher() {
        LogUtil.d(TAG, "MapRouterBusinessDispatcher: MapRouterBusinessDispatcher ()");
    }

    public BusinessPresenter start(Context context, String sceneId, BusinessArgs args, PresenterFactory factory) {
        LogUtil.d(TAG, "MapRouterBusinessDispatcher: start (" + context + "," + sceneId + "," + args + "," + factory + ")");
        LogUtil.d(TAG, "start() sceneId :" + sceneId);
        SdkVersion.logVersion();

        BusinessPresenter presenter = presenters.get(sceneId);
        // A null from the factory is returned without being stored. A second start for a stored
        // scene only reattaches the presenter.
        if (presenter == null) {
            presenter = factory.create(context, args);
            if (presenter != null) {
                presenters.put(sceneId, presenter);
                presenter.attach(args);
            }
        } else {
            presenter.attach(args);
        }

        return presenter;
    }


    public void stop(String sceneId) {
        LogUtil.d(TAG, "MapRouterBusinessDispatcher: stop (" + sceneId + ")");
        LogUtil.d(TAG, "stop() sceneId:" + sceneId);

        BusinessPresenter presenter = presenters.get(sceneId);
        // Stopping an unknown or already stopped scene only writes a log entry.
        if (presenter != null) {
            presenter.detach();
            presenters.remove(sceneId);
        } else {
            LogUtil.d(TAG, "stop() " + sceneId + " has stopped");
        }

    }
}
