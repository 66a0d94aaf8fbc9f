/*
 * Registers a host with WatermarkManager that answers questions about the app, user and page by
 * delegating to the SDK's provider singletons. Each getter calls getInstance when invoked, so
 * answers follow the current city, login and user rather than values taken at init.
 */
package watermark

import android.app.Application
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.CityProvider
import com.didi.sdk.business.api.LoginProvider
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import com.didi.sdk.foundation.passport.PassportProvider
import watermarkapi.WatermarkHost
import watermarkcore.WatermarkManager

/**
 * 司机水印 SDK 初始化入口。
 */
object DriverWatermark {

    // 水印 API 地址
    const val API_URL = "https://api.example/api/driver/watermark/getImage"

    // Apollo 开关 key
    const val APOLLO_KEY = "driver_watermark_enable"

    @JvmStatic
    fun init(application: Application) {
        WatermarkManager.init(object : WatermarkHost {

            override fun getApplication() = application

            override fun getCityId(): String? =
                CityProvider.getInstance().getCityId()

            override fun getPhone(): String? =
                PassportProvider.getInstance().getPhone()

            override fun getUserId(): String? =
                UserInfoProvider.getInstance().getUserId()

            override fun getToken(): String? =
                LoginProvider.getInstance().getToken()

            override fun getVersionName2(): String =
                AppInfoProvider.getInstance().getVersionName()

            // 平台类型无法解析为整数时默认为 2
            override fun getPlatformType(): Int =
                AppInfoProvider.getInstance().getPlatformType()?.toIntOrNull() ?: 2

            // Supplies only the toggle name as a string, not the toggle's state.
            override fun getWatermarkEnableKey(): String = APOLLO_KEY

            // 根据容器类型提取页面 ID：Hybrid 容器取其模型中的页面 ID，其余取类名
            override fun getPageId(container: Any): String {
                if (container is HybridContainer) {
                    // A missing hybrid model or page ID both yield an empty string, never null.
                    return container.getHybridModel()?.getPageId() ?: ""
                }
                // Other containers use their runtime class's simple name, which differs per
                // subclass and is empty for anonymous classes.
                val simpleName = container.javaClass.simpleName
                return simpleName
            }

            override fun getApiUrl(): String = API_URL

            // 不提供额外 header
            override fun getExtraHeaders(): HashMap<String, Any>? = null
        })
    }

    @JvmStatic
    fun release() {
        WatermarkManager.release()
    }
}
