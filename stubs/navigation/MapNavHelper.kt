// Stand-in for the map SDK's navigation starter (the navigation SDK is not part of this project):
// hands the destination to the device's map app as a geo: link.
package navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.MapServiceProvider

class MapNavHelper private constructor() {
    /** Starts navigating to navInfo from activity; without an activity or a destination, nothing. */
    fun navigate(activity: FragmentActivity?, navInfo: MapServiceProvider.NavInfo?) {
        if (activity == null || navInfo == null) return
        val point = "${navInfo.lat},${navInfo.lng}"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$point?q=$point(${Uri.encode(navInfo.name.orEmpty())})")))
    }

    companion object {
        private val helper = MapNavHelper()

        @JvmStatic
        fun getInstance(): MapNavHelper = helper
    }
}
