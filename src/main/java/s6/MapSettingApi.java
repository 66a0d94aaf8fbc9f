/*
 * Contract for reading, changing, saving and opening map settings: getting and setting
 * MapSettingData, querying flags, modes and levels by index, storing driver details in an
 * ExtraDriverInfo route session, and registering a MultiRoutePreference listener. MapSettingImpl
 * in this package overrides getSelectedType, getStatus, openSetting, isOptionOn, isOptionOnForKey
 * and addExtraDriverInfo, and inherits the remaining methods from BaseMapSetting.
 */
package s6;

import android.content.Context;

import com.didi.map.setting.sdk.business.data.MapSettingData;

import q6.ExtraDriverInfo;
import r6.MultiRoutePreference;

public interface MapSettingApi {
    void setMapSetting(MapSettingData mapSettingData);
    boolean isEnabled();
    boolean isModeEnabled(int index);
    String getTitle();
    void setTitle(String title);
    boolean isVisible();
    boolean isSelected();
    void setLocked(boolean isLocked);
    void saveMapSetting(MapSettingData mapSettingData);
    /**
     * MapSettingImpl returns 0 here when it has no storage.
     */
    int getSelectedType();
    boolean isDefault();
    boolean isChanged();
    int getMode();
    String getDescription();
    MapSettingData getMapSetting();
    void setShowGps(boolean isShowGps);
    boolean isAvailable();
    boolean isInitialized();
    void setNightMode(boolean isNightMode);
    boolean isSatellite();
    boolean isCompassOn();
    boolean isFeatureOn();
    boolean isActive();
    boolean isTypeSupported(int index);
    boolean applyFlag(boolean isEnabled);
    void applyMapSetting(MapSettingData mapSettingData);
    boolean checkPassengerNavMode(boolean isPassengerNavMode);
    boolean isReady();
    MapSettingData getDefaultSetting();
    boolean isSupportedMode(int modeIndex);
    boolean isChecked();
    boolean isOpen();
    /**
     * In MapSettingImpl, modeIndex 1 opens the selected-settings screen, any other value opens the
     * navigation settings screen, and a null context does nothing.
     */
    void openSetting(Context context, int modeIndex);
    boolean isShown();
    void reset();
    boolean isSaved();
    void clear();
    int getStatus();
    int getCount();
    String getSubtitle();
    int getVersion();
    void setAutoMode(boolean isAutoMode);
    int getLevel();
    boolean isLevelSupported(int modeIndex);
    String mapValue(String isPassengerNavMode);
    /**
     * MapSettingImpl turns a null userId, expiry or version into an empty string, updates the
     * existing route session or a new one, then saves.
     */
    void addExtraDriverInfo(String itemName, int courseType, String userId, String expiry, int status,String version);
    ExtraDriverInfo getRouteSession();
    void setListener(MultiRoutePreference.Listener iMultiRoutePreferenceListener);
    boolean toggleEnabled(boolean isShowRemind);
    boolean isOptionOn(int index);
    void setShow(boolean isShow);
    /**
     * Unlike isOptionOn, MapSettingImpl checks this option against the current storage key.
     */
    boolean isOptionOnForKey(int value);
    boolean isDirty();
    MapSettingData getCurrentSetting();
    boolean isLevelValid(int index);
    void setDismissPreview(boolean isDismissPreview);
    boolean isLoaded();
    void setPending(boolean isTipsShow);
    boolean isTracked(boolean isReset);
    void setKey(String key);
    int getKeyCount();
}
