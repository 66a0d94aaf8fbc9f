/*
 * Supplies upgrade configuration by reading account, location, app-info, language and activity
 * data from singleton providers. Each getter queries its provider at call time, so nothing is
 * cached. The notification strings are resolved through getContext, so they follow whichever
 * context is current when they are requested. Missing location or business id values fall back to
 * zero, and the class is open so a subclass can override single values.
 */
package ug

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.AccountService
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.upgrade.api.R

open class SimpleUpgradeConfigAdapter : UpgradeConfig {

    override fun getBusinessId(): Int {
        // A null id, or any exception thrown while reading or converting it, yields 0.
        return runCatching {
            var result = AccountService.getInstance().businessId
            result?.toInt() ?: 0
        }.getOrDefault(0)
    }

    override fun getCityId() = LocationProvider.getInstance()
            .cityId

    override fun getContext(): Context {
        // Prefer the current activity, fall back to the application context
        val context = AppContextProvider.getInstance().getCurrentActivity()
                ?: AppContextProvider.getInstance().appContext
        // The !! throws a NullPointerException if neither a current activity nor an application
        // context is available.
        return context!!
    }

    override fun getLanguage() = com.didi.sdk.business.api.LanguageProvider.getInstance().getLanguage()

    override fun getLatitude(): Double {
        // Returns 0.0 when no location is known; getLongitude does the same.
        var result: LocationInfo.Coordinate? = LocationProvider.getInstance()
                .getLocation()
        return result?.latitude ?: 0.0
    }

    override fun getLongitude(): Double {
        var result: LocationInfo.Coordinate? = LocationProvider.getInstance()
                .getLocation()
        return result?.longitude ?: 0.0
    }

    override fun getPhone() = AccountService.getInstance().phone

    override fun getTicket() = AccountService.getInstance().ticket

    override fun getUserId() = AccountService.getInstance().getUserId()

    override fun getVersionCode() = AppInfoProvider.getInstance().getVersionCode()

    override fun getNotifyText(): String {
        // Goes through getContext, so it throws whenever getContext does; the same holds for the
        // ticker and the title.
        return getContext().resources.getString(R.string.hh_upgrade_notify_text)
    }

    override fun getBaseUrl() = API_HOST

    override fun getChannel() = AppInfoProvider.getInstance().getChannel()

    override fun getNotifyTicker(): String {
        return getContext().resources.getString(R.string.hh_upgrade_notify_ticker)
    }

    override fun getExtra(): UpgradeExtra? {
        // No extra configuration
        return null
    }

    override fun getNotifyTitle(): String {
        // The title resource is used as a format pattern with the app name as its only argument,
        // so a single placeholder in it receives the name.
        var result = getContext().resources.getString(R.string.hh_upgrade_notify_title)
        return result
            .format(
                AppInfoProvider.getInstance()
                    .getAppName()
            )
    }

    override fun getFragmentActivity(): FragmentActivity? = ActivityStack.getInstance()
            .getTopFragmentActivity()

    override fun getActivity(): Activity? = AppContextProvider.getInstance().getCurrentActivity()

    override fun isDebuggable() = AppInfoProvider.getInstance().isDebuggable

    companion object {

        /**
         * getBaseUrl returns this constant, so a subclass that needs another host must override
         * getBaseUrl.
         */
        const val API_HOST = "https://apm.service.example"
    }
}
