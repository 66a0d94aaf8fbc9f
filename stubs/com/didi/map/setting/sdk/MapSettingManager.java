// Stand-in for the map-setting SDK (not served here): reads the "enabled" map setting from the
// SDK's SharedPreferences store; off until set there.
package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class MapSettingManager {
    private final SharedPreferences store;

    private MapSettingManager(SharedPreferences store) {
        this.store = store;
    }

    public static MapSettingManager getInstance(Context context) {
        return new MapSettingManager(context.getSharedPreferences("map_setting", Context.MODE_PRIVATE));
    }

    public boolean isEnabled() {
        return store.getBoolean("enabled", false);
    }
}
