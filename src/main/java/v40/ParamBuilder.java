/*
 * Fills a caller-supplied string map with upgrade request parameters from three sources: host-set
 * getters and fields on UpgradeConfig, app and network values, and device hardware values. Each
 * method only puts into the map, so a later put replaces an earlier value for the same key.
 * ParameterHelper calls the base and device methods once and the config method on every init.
 */
package v40;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.upgrade.sdk.UpgradeConfig;

import java.util.Map;

import x40.OidProvider;
import z40.DeviceInfo;
import z40.NetworkInfo2;

public class ParamBuilder {

    /**
     * Each entry is added only when its getter or field is set, so the map never gains a key for a
     * source the host left unconfigured.
     */
    public void addConfigParams(Map<String, String> param) {
        if (UpgradeConfig.cityIdGetter != null) {
            param.put(ParamKeys.CITY_ID, UpgradeConfig.cityIdGetter.getCityId());
        }
        if (UpgradeConfig.uidGetter != null) {
            param.put(ParamKeys.UID, UpgradeConfig.uidGetter.getDidiPassengerUid());
        }
        if (UpgradeConfig.languageGetter != null) {
            param.put(ParamKeys.LANG, UpgradeConfig.languageGetter.getLanguage());
        }
        // The position of this bulk copy matters: it replaces city_id, uid and lang put above, but
        // biz_name, biz_id and channel put below replace any same-named extra entries.
        if (UpgradeConfig.extraParams != null && UpgradeConfig.extraParams.size() > 0) {
            param.putAll(UpgradeConfig.extraParams);
        }
        if (UpgradeConfig.businessNameGetter != null) {
            param.put(ParamKeys.BIZ_NAME, UpgradeConfig.businessNameGetter.getBusinessName());
        }
        if (UpgradeConfig.businessIdGetter != null) {
            // Concatenating with an empty string converts whatever getBusinessId returns to its
            // string form.
            param.put(ParamKeys.BIZ_ID, "" + UpgradeConfig.businessIdGetter.getBusinessId());
        }
        // TextUtils.isEmpty is true for both null and an empty string, so neither is sent as a
        // channel.
        if (!TextUtils.isEmpty(UpgradeConfig.channel)) {
            param.put(ParamKeys.CHANNEL, UpgradeConfig.channel);
        }
    }

    public void addBaseParams(Context context, Map<String, String> params) {
        params.put(ParamKeys.OS_TYPE, "android");
        params.put(ParamKeys.VERSION_CODE, String.valueOf(DeviceInfo.getVersionCode()));
        params.put(ParamKeys.VERSION, DeviceInfo.getVersionName());
        params.put(ParamKeys.NETWORK_TYPE, NetworkInfo2.getNetworkType());
        params.put(ParamKeys.APP_NAME, DeviceInfo.getAppName());
        params.put(ParamKeys.OID, OidProvider.getInstance().getOid());
        // uid is also written here, so it is present before any config params are added; a later
        // addConfigParams call writes the same key again.
        if (UpgradeConfig.uidGetter != null) {
            params.put(ParamKeys.UID, UpgradeConfig.uidGetter.getDidiPassengerUid());
        }
    }

    public void addDeviceParams(Context context, Map<String, String> params) {
        params.put(ParamKeys.MODEL, DeviceInfo.getModel());
        params.put(ParamKeys.OS_VERSION, DeviceInfo.getOsVersion());
        params.put(ParamKeys.PIXELS, DeviceInfo.getPixels());
        params.put(ParamKeys.CPU, DeviceInfo.getCpu());
        params.put(ParamKeys.CPU_ABI, DeviceInfo.getCpuAbi());
        params.put(ParamKeys.BRAND, DeviceInfo.getBrand());
        // The SDK version is a fixed literal, not read from the device.
        params.put(ParamKeys.SDK_VERSION, "2.2.48-androidx");
    }
}
