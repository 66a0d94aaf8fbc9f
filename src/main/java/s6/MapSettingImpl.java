/*
 * Map-setting object bound to a single type. The constructor builds MapSettingStorage and
 * MultiRoutePreference for that type from the application context. The overridden queries read
 * from storage and return 0 or false when storage is null. Driver details are merged into the
 * inherited routeSession and then saved. openSetting chooses between two settings activities.
 */
package s6;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.BaseMapSetting;
import com.didi.map.setting.sdk.MapSettingNavigationActivity;
import com.didi.map.setting.sdk.MapSettingSelectedActivity;
import com.didi.map.setting.sdk.MapSettingStorage;
import com.didi.map.setting.sdk.SettingLogger;

import q6.ExtraDriverInfo;
import r6.MultiRoutePreference;

public class MapSettingImpl extends BaseMapSetting implements MapSettingApi {
    /**
     * Tag that SettingLogger uses for the null-argument messages in addExtraDriverInfo.
     */
    public static final String EXTRA_STORAGE = "ExtraStorage";

    public int type;

    public MapSettingImpl(final Context context, final int type) {
        // The application context is stored instead of the caller's context, and storage and
        // routePreference are both built from it.
        this.context = context.getApplicationContext();
        storage = new MapSettingStorage(this.context, type);
        routePreference = new MultiRoutePreference(this.context, type,true);
        this.type = type;
    }

    @Override
    public int getSelectedType() {
        if (storage != null) {
            return storage.getSelectedType(getStorageKey());
        }
        return 0;
    }

    @Override
    public void openSetting(Context context, int showRemind) {
        // A null context returns without starting any screen.
        if (context == null) {
            return;
        }
        // Example: showRemind 1 starts MapSettingSelectedActivity, while 0 or 2 start
        // MapSettingNavigationActivity; both receive this object's type.
        if (showRemind != 1) {
            // The context is cast to FragmentActivity, so callers must pass one or the cast fails.
            MapSettingNavigationActivity.start((FragmentActivity) context, "home", true, type, false);
            return;
        }
        MapSettingSelectedActivity.start((FragmentActivity) context, true, "home", true, type);
    }

    @Override
    public int getStatus() {
        if (storage != null) {
            return storage.getStatus();
        }
        return 0;
    }

    @Override
    public void addExtraDriverInfo(final String itemName, final int courseType, final String userId, final String expiry, final int status, final String version) {
        // After logging, a null userId, expiry or version becomes an empty string, so update never
        // gets null for these three; itemName passes through unchanged.
        String str = userId;
        if (userId == null) {
            SettingLogger.log(EXTRA_STORAGE, "addExtraDriverInfo phone == null");
            str = "";
        }
        String str2 = expiry;
        if (expiry == null) {
            SettingLogger.log(EXTRA_STORAGE, "addExtraDriverInfo token == null");
            str2 = "";
        }
        String str3 = version;
        if (version == null) {
            SettingLogger.log(EXTRA_STORAGE, "addExtraDriverInfo appVersion == null");
            str3 = "";
        }
        // The existing session is reused and updated in place; a new ExtraDriverInfo is created
        // only when there is none.
        final ExtraDriverInfo routeSession = getRouteSession();
        ExtraDriverInfo navigationData = routeSession;
        if (routeSession == null) {
            navigationData = new ExtraDriverInfo();
        }
        navigationData.update(itemName, courseType, str, str2, status, str3);
        setRouteSession(navigationData);
        // save runs after setRouteSession, so it sees the updated session.
        save();
    }

    @Override
    public boolean isOptionOn(final int showRemind) {
        // Short-circuiting means a null storage is never dereferenced, and the result is false.
        return storage != null && storage.isOptionOn(showRemind);
    }

    @Override
    public boolean isOptionOnForKey(final int showRemind) {
        return storage != null && storage.isOptionOnForKey(showRemind, getStorageKey());
    }

    /**
     * Equality and hash use only id and ignore kind, so Keys with id 5 and kinds 1 and 2 are equal
     * and share hash 5.
     */
    public static class Key {
        public int kind;
        public int id;

        public boolean equals(@Nullable Object obj) {
            if (obj == null || !(obj instanceof Key)) {
                return false;
            }
            return ((Key) obj).id == this.id;
        }

        public int hashCode() {
            return this.id;
        }
    }

    /**
     * Assigns the routeSession field inherited from BaseMapSetting, which getRouteSession and save
     * rely on.
     */
    public void setRouteSession(final ExtraDriverInfo routeSession) {
        this.routeSession = routeSession;
    }
}
