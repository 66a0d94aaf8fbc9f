package tracking

import com.didi.sdk.business.api.TrackerProvider
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse

/**
 * Events of the recommended hot-map spots: a spot shown, and a tap that navigates to it.
 */
object HotMapTrack {
    @JvmStatic
    fun trackShow(item: StateDetectHotMapRecommendResponse.Recommend.Item) =
        TrackerProvider.getInstance().trackEvent("hh_hotmap_recommend_sw", params(item))

    @JvmStatic
    fun trackNavClick(item: StateDetectHotMapRecommendResponse.Recommend.Item) =
        TrackerProvider.getInstance().trackEvent("hh_hotmap_recommend_nav_ck", params(item))

    private fun params(item: StateDetectHotMapRecommendResponse.Recommend.Item) =
        mapOf("name" to item.name, "lat" to item.lat, "lng" to item.lng)
}
