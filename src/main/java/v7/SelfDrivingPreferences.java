/*
 * Persists self-driving map settings in one private SharedPreferences file through a lazily
 * created singleton. Each setter writes through one shared editor and applies at once; each getter
 * returns a fixed default when the key is absent or the instance has been cleared. Voice assist
 * keys are prefixed with keyPrefix, hot activity keys with the current user id, and city, traffic
 * and last-location keys are global. clear() flushes pending edits and detaches this instance, so
 * the next getInstance call builds a fresh one over the same file.
 */
package v7;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.driving.sdk.params.DrivingParams;

/* Settings of the self-driving map, stored in the "map_setting_selfdriving" preferences. */
public class SelfDrivingPreferences {
    public static final String KEY_SHOWED_VOICE_ASSIST_GUIDE_TIMES = "_SHOWED_VOICEASSIST_GUIDE_TIMES";
    public static final String KEY_LAST_SHOW_VOICE_ASSIST_TIPS_TIME = "_LAST_SHOW_VOICEASSIST_TIPS_TIME";
    public static final String KEY_CURRENT_CITY_NAME = "CURRENT_CITY_NAME";
    public static final String KEY_IS_USED_VOICE_ASSIST = "_IS_USED_VOICEASSIST";
    public static final String KEY_LAST_LONGITUDE = "LAST_LONGITUDE";
    public static final String KEY_OPEN_TRAFFIC_ROAD = "OPEN_TRAFFIC_ROAD";
    public static final String KEY_HOT_ACTIVITY_SHOW_TIMES = "old_self_driving_hotactivity_show_times";
    public static final String KEY_LAST_SHOW_VOICE_ASSIST_GUIDE_TIME = "_LAST_SHOW_VOICEASSIST_GUIDE_TIME";
    public static final String PREFS_NAME = "map_setting_selfdriving";
    public static final String KEY_HOT_ACTIVITY_LAST_JOIN = "old_self_driving_hotactivity_last_join";
    public static final String KEY_LAST_LATITUDE = "LAST_LATITUDE";
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile SelfDrivingPreferences sInstance = null;
    public static final String KEY_CURRENT_CITY_ID = "CURRENT_CITY_ID";
    public static final String KEY_HOT_ACTIVITY_LAST_SHOW = "old_self_driving_hotactivity_last_show";
    /**
     * Both become null after clear(); every accessor checks for that and then returns its default
     * or does nothing.
     */
    public SharedPreferences preferences = null;
    public Editor editor = null;
    // Prefix put in front of the voice assist keys.
    public String keyPrefix;

    /**
     * Double-checked locking: the unlocked test skips the lock once the instance exists, and the
     * locked test stops two threads from both constructing it. The context passed on later calls
     * is ignored.
     */
    public static SelfDrivingPreferences getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SelfDrivingPreferences.class) {
                if (sInstance == null) {
                    sInstance = new SelfDrivingPreferences(context);
                }
            }
        }
        return sInstance;
    }

    public SelfDrivingPreferences(Context context) {
        // Uses the application context so the singleton holds no activity; mode 0 makes the file
        // private to the app.
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        // One editor is created and reused, so puts from any setter accumulate in it until the
        // next apply.
        this.editor = this.preferences.edit();
    }

    public String getCurrentCityName() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(KEY_CURRENT_CITY_NAME, "");
        }
        return "";
    }

    public void setCurrentCityName(String cityName) {
        Editor editor = this.editor;
        if (editor != null) {
            editor.putString(KEY_CURRENT_CITY_NAME, cityName);
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a getter called right after already sees the new value.
            applyEdits();
        }
    }

    public String getCurrentCityId() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(KEY_CURRENT_CITY_ID, "");
        }
        return "";
    }

    public void setCurrentCityId(String cityId) {
        Editor editor = this.editor;
        if (editor != null) {
            editor.putString(KEY_CURRENT_CITY_ID, cityId);
            applyEdits();
        }
    }

    public int getShowedVoiceAssistGuideTimes() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // keyPrefix is joined as it stands; before setKeyPrefix is called, Java string
            // concatenation puts the text "null" in front, so values saved before and after
            // setting the prefix live under different keys.
            return sharedPreferences.getInt(this.keyPrefix + KEY_SHOWED_VOICE_ASSIST_GUIDE_TIMES, 0);
        }
        return 0;
    }

    public void setShowedVoiceAssistGuideTimes(int times) {
        Editor editor = this.editor;
        if (editor != null) {
            editor.putInt(this.keyPrefix + KEY_SHOWED_VOICE_ASSIST_GUIDE_TIMES, times);
            applyEdits();
        }
    }

    public long getLastShowVoiceAssistGuideTime() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(this.keyPrefix + KEY_LAST_SHOW_VOICE_ASSIST_GUIDE_TIME, 0);
        }
        return 0;
    }

    public void setLastShowVoiceAssistGuideTime(long time) {
        Editor editor = this.editor;
        if (editor != null) {
            editor.putLong(this.keyPrefix + KEY_LAST_SHOW_VOICE_ASSIST_GUIDE_TIME, time);
            applyEdits();
        }
    }

    public long getLastShowVoiceAssistTipsTime() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(this.keyPrefix + KEY_LAST_SHOW_VOICE_ASSIST_TIPS_TIME, 0);
        }
        return 0;
    }

    public void setLastShowVoiceAssistTipsTime(long time) {
        Editor editor = this.editor;
        if (editor != null) {
            editor.putLong(this.keyPrefix + KEY_LAST_SHOW_VOICE_ASSIST_TIPS_TIME, time);
            applyEdits();
        }
    }

    public boolean isUsedVoiceAssist() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(this.keyPrefix + KEY_IS_USED_VOICE_ASSIST, false);
        }
        return false;
    }

    public void setUsedVoiceAssist(boolean used) {
        Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(this.keyPrefix + KEY_IS_USED_VOICE_ASSIST, used);
            applyEdits();
        }
    }

    /**
     * Shared by every setter; after clear() the editor is null and this does nothing.
     */
    public final void applyEdits() {
        Editor editor = this.editor;
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Pending edits are applied before the references are dropped. Afterwards this object answers
     * defaults and ignores writes, while getInstance returns a new instance reading the same file.
     */
    public void clear() {
        applyEdits();
        this.editor = null;
        this.preferences = null;
        sInstance = null;
    }

    /**
     * Read on every voice assist call rather than captured, so it must be set before those getters
     * and setters are used.
     */
    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public boolean getOpenTrafficRoad() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // Uses a literal equal to KEY_OPEN_TRAFFIC_ROAD; traffic display counts as on when
            // unset or after clear().
            return sharedPreferences.getBoolean("OPEN_TRAFFIC_ROAD", true);
        }
        return true;
    }

    public void setOpenTrafficRoad(boolean open) {
        Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean("OPEN_TRAFFIC_ROAD", open);
            applyEdits();
        }
    }

    public long getLastJoin() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // Keyed per user: the current user id from the driving params is put in front of the
            // key on every call, so each user has a separate join time, show count and show time.
            return sharedPreferences.getLong(DrivingParams.getInstance().getUserInfo().getUserId() + KEY_HOT_ACTIVITY_LAST_JOIN, 0);
        }
        return 0;
    }

    public void setLastJoin(long lastJoin) {
        Editor editor = this.editor;
        if (editor != null) {
            editor.putLong(DrivingParams.getInstance().getUserInfo().getUserId() + KEY_HOT_ACTIVITY_LAST_JOIN, lastJoin);
            applyEdits();
        }
    }

    public int getShowTimes() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(DrivingParams.getInstance().getUserInfo().getUserId() + KEY_HOT_ACTIVITY_SHOW_TIMES, 0);
        }
        return 0;
    }

    public void setShowTimes(int showTimes) {
        Editor editor = this.editor;
        if (editor != null) {
            editor.putInt(DrivingParams.getInstance().getUserInfo().getUserId() + KEY_HOT_ACTIVITY_SHOW_TIMES, showTimes);
            applyEdits();
        }
    }

    public long getLastShow() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(DrivingParams.getInstance().getUserInfo().getUserId() + KEY_HOT_ACTIVITY_LAST_SHOW, 0);
        }
        return 0;
    }

    public void setLastShow(long lastShow) {
        Editor editor = this.editor;
        if (editor != null) {
            editor.putLong(DrivingParams.getInstance().getUserInfo().getUserId() + KEY_HOT_ACTIVITY_LAST_SHOW, lastShow);
            applyEdits();
        }
    }

    /**
     * Null points are ignored. Both coordinates are stored as decimal strings from String.valueOf,
     * which Double.valueOf parses back to the same double.
     */
    public void saveLastLocation(LatLng latLng) {
        if (latLng != null) {
            // The check is on preferences but the write goes through editor; clear() nulls both
            // together.
            if (this.preferences != null) {
                this.editor.putString(KEY_LAST_LATITUDE, String.valueOf(latLng.latitude));
                this.editor.putString(KEY_LAST_LONGITUDE, String.valueOf(latLng.longitude));
                applyEdits();
            }
        }
    }

    public LatLng getLastLocation() {
        if (this.preferences != null) {
            String lastLat = this.preferences.getString(KEY_LAST_LATITUDE, "");
            String lastLng = this.preferences.getString(KEY_LAST_LONGITUDE, "");
            // If either string is missing or empty, the method returns null rather than a point
            // built from one stored coordinate.
            if (!(TextUtils.isEmpty(lastLat) || TextUtils.isEmpty(lastLng))) {
                return new LatLng(Double.valueOf(lastLat).doubleValue(), Double.valueOf(lastLng).doubleValue());
            }
        }
        return null;
    }
}
