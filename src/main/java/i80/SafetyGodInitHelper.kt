/*
 * Initializes the SafetyGod SDK with a context and a numeric style: 1 when ContextHolder reports
 * the Kf style, 4 otherwise. The SDK gets a location source backed by LocationProvider, the
 * service URL and that style. A callback is then registered that opens clicked URLs through
 * BrowserLauncher with the same context. Finally, camera-permission tip text is set, with its
 * resource chosen by the same style.
 */
package i80

import android.content.Context
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationProvider
import com.peltelin.driver.R
import de.SafetyCallback
import de.SafetyLocation
import je.SafetyGod
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import t70.ContextHolder

/**
 * 安全大神sdk初始化
 *
 */
object SafetyGodInitHelper {
    const val TAG = "SafetyGodInitHelper"

    const val URL = "https://security.vendor.example"

    @JvmStatic
    fun start(context: Context) {
        val style: Int
        if (ContextHolder.isKfStyle()) {
            style = 1
        } else {
            style = 4
        }


        BusinessLogger.l().info(TAG, "style is:$style")
        // Latitude and longitude are read from LocationProvider on every call, so the SDK sees the
        // current position rather than one captured at init.
        SafetyGod.initSdk(context, object : SafetyLocation {
            override fun getLat(): Double {
                return LocationProvider.getInstance().getLatitude()
            }

            override fun getLng(): Double {
                return LocationProvider.getInstance().getLongitude()
            }

            override fun getToken(): String {
                return ""
            }

        }, URL, style)

        SafetyGod.setCallback(object : SafetyCallback {
            override fun onUrlClick(url: String) {
                BrowserLauncher.getInstance().openUrl(context, url)
            }

            override fun onJsonReceived(jsonObject: JSONObject) {

            }

        })


        val permissionTips: String
        // Reuses the style computed above, so the Kf tip text is paired exactly with style 1.
        if (style == 1) {
            permissionTips = context.getString(R.string.kf_camera_permission_tips_window_content)
        } else {
            permissionTips = context.getString(R.string.hh_camera_permission_tips_window_content)
        }
        SafetyGod.setPermissionTips(permissionTips)


    }


}
