/*
 * Builds Track objects and parameter maps for reports about offline modules. createTrack fills
 * TrackParams with a fixed source and SDK version, plus any module fields that are not empty. The
 * two report methods attach the download manager's current xenv and pass the call on to the Track.
 */
package tracking

import android.text.TextUtils
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import track.Track
import params.TrackParams

internal object TrackReporter {

    fun createTrack(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null,
    ): Track {
        val params = TrackParams()
        params.source = "Offline"
        params.sdkVersion = "1.9.4"

        // TextUtils.isEmpty is true for null and for empty strings, so such arguments leave the
        // TrackParams field untouched.
        if (!TextUtils.isEmpty(moduleName)) {
            params.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            params.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            params.resource = resource
        }
        return Track(params)
    }

    fun commonParams(pkgType: String?): HashMap<String, Any> {
        val param = HashMap<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            // The !! cannot throw here, because isEmpty returning false rules out null.
            param["o_pkgtype"] = pkgType!!
        }
        val xenv = DownloadMgr.Companion.getInstance().getXEnv()
        param["o_xenv"] = xenv
        return param
    }

    fun reportResult(
        track: Track,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val map = HashMap<String, Any>()
        val xenv = DownloadMgr.Companion.getInstance().getXEnv()
        map["o_xenv"] = xenv
        // errorMsg and errorCode default to empty and zero, so a success report needs only the
        // track, indicator and flag.
        track.report(indicator, success, errorMsg, errorCode, map)
    }

    fun reportIndicator(track: Track, indicator: EngineItem.CommonIndicator) {
        val map = HashMap<String, Any>()
        val xenv = DownloadMgr.Companion.getInstance().getXEnv()
        map["o_xenv"] = xenv
        track.reportSimple(indicator, map)
    }
}
