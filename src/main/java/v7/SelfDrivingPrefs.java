/*
 * Keeps self-driving map settings in one private SharedPreferences file behind a lazily created
 * singleton. Reads go through preferences and writes through one shared editor, and each setter
 * applies its change at once. The voice-assist keys carry keyPrefix, while the traffic, city and
 * last-location keys do not. release applies pending edits and drops the instance; after that, the
 * released object's getters return defaults and its setters do nothing, and the next getInstance
 * builds a fresh instance with no prefix.
 */
package v7;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;

public class SelfDrivingPrefs {
    public static final String CURRENT_CITY_ID_KEY = "CURRENT_CITY_ID";
    public static final String CURRENT_CITY_NAME_KEY = "CURRENT_CITY_NAME";
    public static final String IS_USED_VOICEASSIST_KEY = "_IS_USED_VOICEASSIST";
    public static final String LAST_GUIDE_TIME_KEY = "_LAST_SHOW_VOICEASSIST_GUIDE_TIME";
    public static final String LAST_LATITUDE_KEY = "LAST_LATITUDE";
    public static final String LAST_LONGITUDE_KEY = "LAST_LONGITUDE";
    public static final String LAST_TIPS_TIME_KEY = "_LAST_SHOW_VOICEASSIST_TIPS_TIME";
    public static final String OPEN_TRAFFIC_ROAD_KEY = "OPEN_TRAFFIC_ROAD";
    public static final String PREFS_NAME = "map_setting_selfdriving";
    public static final String SHOWED_GUIDE_TIMES_KEY = "_SHOWED_VOICEASSIST_GUIDE_TIMES";
    public static volatile SelfDrivingPrefs instance;
    public SharedPreferences.Editor editor;
    public String keyPrefix;
    public SharedPreferences preferences;

    public static SelfDrivingPrefs getInstance(Context context) {
        // Double-checked locking on the volatile field keeps this to a single instance between
        // releases.
        if (instance == null) {
            synchronized (SelfDrivingPrefs.class) {
                if (instance == null) {
                    instance = new SelfDrivingPrefs(context);
                }
            }
        }
        return instance;
    }

    public SelfDrivingPrefs(Context context) {
        // The application context is used so the singleton does not hold an activity; mode 0 is
        // MODE_PRIVATE.
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        this.editor = this.preferences.edit();
    }

    public void release() {
        applyChanges();
        // Clearing these fields makes every accessor on this object fall back to its default.
        this.editor = null;
        this.preferences = null;
        instance = null;
    }

    public void setKeyPrefix(String keyPrefix) {
        // The prefix is read on every prefixed get and set; until this is called, the prefix joins
        // into the key as the text "null".
        this.keyPrefix = keyPrefix;
    }

    public boolean isUsedVoiceAssist() {
        if (this.preferences != null) {
            // Example: with prefix "u1" this reads the key "u1_IS_USED_VOICEASSIST".
            return this.preferences.getBoolean(this.keyPrefix + IS_USED_VOICEASSIST_KEY, false);
        }
        return false;
    }

    public void setUsedVoiceAssist(boolean isUsedVoiceAssist) {
        if (this.editor != null) {
            this.editor.putBoolean(this.keyPrefix + IS_USED_VOICEASSIST_KEY, isUsedVoiceAssist);
            applyChanges();
        }
    }

    public int getShowedGuideTimes() {
        if (this.preferences != null) {
            return this.preferences.getInt(this.keyPrefix + SHOWED_GUIDE_TIMES_KEY, 0);
        }
        return 0;
    }

    /**
     * The count is stored as given; to increment it, the caller must read getShowedGuideTimes
     * first.
     */
    public void setShowedGuideTimes(int showedTimes) {
        if (this.editor != null) {
            this.editor.putInt(this.keyPrefix + SHOWED_GUIDE_TIMES_KEY, showedTimes);
            applyChanges();
        }
    }

    public long getLastGuideTime() {
        if (this.preferences != null) {
            return this.preferences.getLong(this.keyPrefix + LAST_GUIDE_TIME_KEY, 0);
        }
        return 0;
    }

    public void setLastGuideTime(long lastShowTime) {
        if (this.editor != null) {
            this.editor.putLong(this.keyPrefix + LAST_GUIDE_TIME_KEY, lastShowTime);
            applyChanges();
        }
    }

    public long getLastTipsTime() {
        if (this.preferences != null) {
            return this.preferences.getLong(this.keyPrefix + LAST_TIPS_TIME_KEY, 0);
        }
        return 0;
    }

    public void setLastTipsTime(long lastShowTime) {
        if (this.editor != null) {
            this.editor.putLong(this.keyPrefix + LAST_TIPS_TIME_KEY, lastShowTime);
            applyChanges();
        }
    }

    /**
     * Writes into the shared editor and then applies it, like the other setters.
     */
    public void saveLastLocation(LatLng latLng) {
        if (latLng != null) {
            if (this.preferences != null) {
                // Coordinates are stored as decimal strings under keys equal to LAST_LATITUDE_KEY
                // and LAST_LONGITUDE_KEY, and getLastLocation parses them back.
                this.editor.putString("LAST_LATITUDE", String.valueOf(latLng.latitude));
                this.editor.putString("LAST_LONGITUDE", String.valueOf(latLng.longitude));
                applyChanges();
            }
        }
    }

    public LatLng getLastLocation() {
        if (this.preferences != null) {
            String lastLat = this.preferences.getString("LAST_LATITUDE", "");
            String lastLng = this.preferences.getString("LAST_LONGITUDE", "");
            // Both strings must be present; if either is missing or empty, the method returns null
            // rather than a partial position.
            if (!(TextUtils.isEmpty(lastLat) || TextUtils.isEmpty(lastLng))) {
                return new LatLng(Double.valueOf(lastLat).doubleValue(), Double.valueOf(lastLng).doubleValue());
            }
        }
        return null;
    }

    public boolean isOpenTrafficRoad() {
        if (this.preferences != null) {
            // Unlike the prefixed flags, this one defaults to true when unset or after release.
            return this.preferences.getBoolean(OPEN_TRAFFIC_ROAD_KEY, true);
        }
        return true;
    }

    public void setOpenTrafficRoad(boolean openTrafficRoad) {
        if (this.editor != null) {
            this.editor.putBoolean(OPEN_TRAFFIC_ROAD_KEY, openTrafficRoad);
            applyChanges();
        }
    }

    public String getCurrentCityId() {
        if (this.preferences != null) {
            // All prefixes share the city keys.
            return this.preferences.getString(CURRENT_CITY_ID_KEY, "");
        }
        return "";
    }

    public void setCurrentCityId(String cityId) {
        if (this.editor != null) {
            this.editor.putString(CURRENT_CITY_ID_KEY, cityId);
            applyChanges();
        }
    }

    public String getCurrentCityName() {
        if (this.preferences != null) {
            return this.preferences.getString(CURRENT_CITY_NAME_KEY, "");
        }
        return "";
    }

    public void setCurrentCityName(String cityName) {
        if (this.editor != null) {
            this.editor.putString(CURRENT_CITY_NAME_KEY, cityName);
            applyChanges();
        }
    }

    public final void applyChanges() {
        if (this.editor != null) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after a setter sees the new value.
            this.editor.apply();
        }
    }
}
