/*
 * Stands in for calls that read device and network identifiers. The MAC, BSSID, SSID, subscriber
 * ID, SIM serial and Android ID hooks each capture top stack frames via getStackTraceInfo, pass
 * them with a keyword to reportHookAccess, and return an empty string. getAddress and
 * getHostAddress pass real InetAddress data through only while PrivacySwitch is enabled.
 * getWifiInfo reads the real connection only while kfHookEnabled is false, which initHookToggle
 * keeps in step with a toggle.
 */
package com.peltelin.driver.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.ExperimentSupport;
import com.didi.sdk.business.api.Toggle;
import com.didi.sdk.foundation.tools.ContextHolder;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.apollo.sdk.IToggle;
import com.peltelin.driver.other.privacy.PrivacySwitch;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.util.ArrayList;
import java.util.List;

public final class HookUtil {

    public static final String TAG = "HookUtil ->";
    // 栈拉取深度，默认为3
    public static final int MAX_TRACE_DEPTH = 3;

    /**
     * Starts false and changes only when the listener registered by initHookToggle fires, so until
     * then getWifiInfo can return real connection info.
     */
    public static Boolean kfHookEnabled = false;

    /**
     * 监听开关
     */
    public static void initHookToggle(){
        // A listener rather than a one-time read, so later toggle changes update kfHookEnabled at
        // runtime; if this is never called the flag stays false.
        Toggle.getInstance().addListener("kf_android_hook_system", new ExperimentSupport.ToggleCallback() {
            @Override
            public void onToggleChanged(IToggle iToggle) {
                kfHookEnabled = iToggle.isEnabled();
            }
        });
    }

    public static String getMacAddress() {
        BusinessLogger.getInstance().logInfo(TAG+ "getMacAddress");
        // The new Throwable's trace begins at this method, so the report holds this hook, its
        // caller and one frame above.
        String methodStack = getStackTraceInfo(new Throwable().getStackTrace());
        reportHookAccess("mac",methodStack,"");
        return "";
    }

    public static List<InterfaceAddress> getInterfaceAddresses() {
        BusinessLogger.getInstance().logDebug(TAG + "getInterfaceAddresses");
        // An empty list of capacity 1; unlike the identifier hooks, no access report is sent.
        List<InterfaceAddress> interfaceAddresses = new ArrayList<InterfaceAddress>(1);
        return interfaceAddresses;
    }

    public static byte[] getAddress(final InetAddress inetAddress) {
        BusinessLogger.getInstance().logDebug(TAG + "getAddress");
        if (PrivacySwitch.getInstance().isEnabled()) {
            return inetAddress.getAddress();
        }
        // A zero-length array, not null, when the switch is off.
        return new byte[0];
    }

    public static String getHostAddress(final InetAddress inetAddress) {
        BusinessLogger.getInstance().logDebug(TAG + "getHostAddress");
        if (PrivacySwitch.getInstance().isEnabled()) {
            return inetAddress.getHostAddress();
        }
        return "";
    }

    public static String getBSSID() {
        BusinessLogger.getInstance().logInfo(TAG + "getBSSID");
        String methodStack = getStackTraceInfo(new Throwable().getStackTrace());
        reportHookAccess("bssid",methodStack,"");
        return "";
    }

    public static String getSSID() {
        BusinessLogger.getInstance().logInfo(TAG + "getSSID");
        String methodStack = getStackTraceInfo(new Throwable().getStackTrace());
        reportHookAccess("ssid",methodStack,"");
        return "";
    }

    public static WifiInfo getWifiInfo() {
        // The hook toggle must be off and an application context present; otherwise, or on a
        // missing permission or a thrown exception, the result is null.
        if(!kfHookEnabled && getApplication() != null){
            try{
                if(SystemUtil.checkPermission(getApplication(),Manifest.permission.ACCESS_WIFI_STATE)){
                    WifiManager wifiManager = (WifiManager) getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    return wifiManager != null? wifiManager.getConnectionInfo(): null;
                }
            }catch (Exception e){
                BusinessLogger.getInstance().logError(TAG+"getWifiInfo", e);
            }
        }
       return null;
    }

    public static final String getSubscriberId() {
        BusinessLogger.getInstance().logInfo(TAG + "getSubscriberId");
        String methodStack = getStackTraceInfo(new Throwable().getStackTrace());
        reportHookAccess("subscriberid",methodStack,"");
        return "";
    }

    public static final String getSimSerialNumber() {
        BusinessLogger.getInstance().logInfo(TAG + "getSimSerialNumber");
        String methodStack = getStackTraceInfo(new Throwable().getStackTrace());
        reportHookAccess("simserialnumber",methodStack,"");
        return "";
    }

    /**
     * Ignores all three arguments and, unlike the other reporting hooks, writes no BusinessLogger
     * entry.
     */
    public static String getAndroidId(final Settings.Secure secure, final ContentResolver cr, final String name) {
        String methodStack = getStackTraceInfo(new Throwable().getStackTrace());
        reportHookAccess("android_id",methodStack,"");
        return "";
    }

    @Nullable
    public static Object getSystemService(Context context, String name) {
        // The toggle is read on each call; when enabled the caller's context is ignored and the
        // service comes from the ContextHolder context.
        if (Toggle.getInstance().get("hhdriver_system_service_hook").isEnabled()) {
            Context globalContext = ContextHolder.INSTANCE.getContext();
            return globalContext.getSystemService(name);
        } else {
            return context.getSystemService(name);
        }
    }

    /**
     * 获取app的context
     */
    @Nullable
    public static Context getApplication(){
        return AppContextProvider.getInstance().getAppContext();
    }


    /**
     * Every hook here passes an empty value, so only the keyword and stack are forwarded.
     */
    public static void reportHookAccess(String keyWord, String methodStack, String value) {
        TrackUtil.reportKfPrivacyReport(keyWord, methodStack, value);
    }

    /**
     * Writes the first MAX_TRACE_DEPTH frames, the first being the calling hook method itself. Null
     * or empty input gives "".
     */
    public static String getStackTraceInfo(StackTraceElement[] elements) {
        StringBuilder stackTraceInfo = new StringBuilder("");
        if (elements != null && elements.length > 0) {
            for (int i = 0; i < elements.length; i++) {
                stackTraceInfo = stackTraceInfo.append(elements[i].getClassName())
                        .append(elements[i].getMethodName()).append("lineNumber:")
                        .append(elements[i].getLineNumber()).append("\n");
                // With 5 frames, at i = 2 the check 3 >= 3 stops the loop after 3 lines; with 2
                // frames the loop ends on its own.
                if (i + 1 >= MAX_TRACE_DEPTH) {
                    break;
                }
            }
        }
        return stackTraceInfo.toString();
    }
}
