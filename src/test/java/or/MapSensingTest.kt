/*
 * Tests the map helpers. GeoUtils compares POIs and coordinates, measures distance and picks the
 * coordinate type for a map vendor. MapLevelConfig and SensingUtil take zoom levels and sensing
 * thresholds from JSON toggles in the "apollo" shared preferences, or from defaults when no toggle
 * is set. CodeValues maps scene codes to scores. The second test writes toggles partway through,
 * so the asserts before the write show the defaults and the asserts after it show the toggled
 * values.
 */
package or

import android.content.Context
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapSensingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Distances passed to isSensing are scaled by the screen width in pixels, and the thresholds
     * are checked as fractions of that width.
     */
    private val width = app.resources.displayMetrics.widthPixels.toDouble()

    /**
     * Builds a POI whose base info holds only the given latitude and longitude.
     */
    private fun poi(lat: Double, lng: Double) = RpcPoi().apply { base_info = RpcPoiBaseInfo().also { it.lat = lat; it.lng = lng } }

    @Test
    fun positionsAndPoisAreComparedAndMeasured() {
        assertTrue(GeoUtils.isSamePoi(poi(39.9, 116.4), poi(39.9, 116.4)))
        // A POI without base info doesn't match one that has it.
        assertFalse(GeoUtils.isSamePoi(poi(39.9, 116.4), RpcPoi()))
        // isSameLatLng needs exact equality, while isAlmostSameLatLng accepts a difference of
        // 0.000001° but not one of 0.0001°.
        assertFalse(GeoUtils.isSameLatLng(LatLng(39.9, 116.4), LatLng(39.900001, 116.4)))
        assertTrue(GeoUtils.isAlmostSameLatLng(LatLng(39.9, 116.4), LatLng(39.900001, 116.4)))
        assertFalse(GeoUtils.isAlmostSameLatLng(LatLng(39.9, 116.4), LatLng(39.9001, 116.4)))
        // distance takes longitude before latitude, and 0.01° of latitude comes to about 1111.9
        // metres.
        assertEquals(1111.9, GeoUtils.distance(116.4, 39.9, 116.4, 39.91), 0.1)
        assertEquals("wgs84", GeoUtils.coordType(MapVendor.GOOGLE))
        assertEquals("gcj02", GeoUtils.coordType(MapVendor.DIDI))
    }

    @Test
    fun levelsAndAdsorbRatesComeFromTogglesOrDefaults() {
        // Without toggles, the POI level is 15 and the best view level is 17 for an empty key and
        // 14 for "poi".
        assertEquals(15f, MapLevelConfig.getShowPoiLevel(), 0f)
        assertEquals(17f, MapLevelConfig.getBestViewLevel(""), 0f)
        assertEquals(14f, MapLevelConfig.getBestViewLevel("poi"), 0f)
        // By default, a sync-departure distance of 5% of the width counts as sensing at level 3,
        // and a destination distance of 0.9% counts at level 1. An unknown type does not sense,
        // and neither does a negative distance.
        assertTrue(SensingUtil.isSensing(width * 0.05, 3, app, SensingUtil.SYNC_DEPARTURE_SENSING_TYPE))
        assertTrue(SensingUtil.isSensing(width * 0.009, 1, app, SensingUtil.DESTINATION_SENSING_TYPE))
        assertFalse(SensingUtil.isSensing(width * 0.02, 1, app, "other"))
        assertFalse(SensingUtil.isSensing(-1.0, 0, app, SensingUtil.DESTINATION_SENSING_TYPE))

        // commit writes synchronously, so the following calls already read the new toggles. Each
        // toggle is a JSON object with allow and params.
        app.getSharedPreferences("apollo", Context.MODE_PRIVATE).edit()
            .putString("map_dropoff_confirm_overlay_maplevel_Android", """{"allow":true,"params":{"show_poi_maplevel":16.5}}""")
            .putString("map_dropoff_confirm_bestview_maplevel_Android", """{"allow":true,"params":{"poi":12}}""")
            .putString("map_alter_pickup_point_510", """{"allow":true,"params":{"min_range":"0.2"}}""")
            .putString("roam_mapPickUpTitle_foldStrategy", """{"allow":true}""").commit()
        assertEquals(16.5f, MapLevelConfig.getShowPoiLevel(), 0f)
        assertEquals(12f, MapLevelConfig.getBestViewLevel("poi"), 0f)
        // A key missing from params still falls back to 17 while the toggle is on.
        assertEquals(17f, MapLevelConfig.getBestViewLevel("NORMAL_MAPLEVEL"), 0f)
        // Level 1 keeps a rate of 0.01, while level 2 takes min_range 0.2 from the toggle, so 15%
        // of the width counts as sensing at level 2 but not at level 1.
        assertEquals(0.01f, MapLevelConfig.getSyncDepartureAdsorbRate(1), 0f)
        assertEquals(0.2f, MapLevelConfig.getSyncDepartureAdsorbRate(2), 0f)
        assertTrue(SensingUtil.isSensing(width * 0.15, 2, app, SensingUtil.SYNC_DEPARTURE_SENSING_TYPE))
        assertFalse(SensingUtil.isSensing(width * 0.15, 1, app, SensingUtil.SYNC_DEPARTURE_SENSING_TYPE))
        // The fold toggle needs only allow set to true, with no params.
        assertTrue(MapLevelConfig.isRoamPickUpTitleFoldEnabled())
    }

    @Test
    fun eachSceneCodeHasItsScore() {
        // Each code is paired with the score at the same position; code 11 scores 0.
        assertEquals(listOf(85, 90, 100, 95, 95, 75, 70, 65, 73, 74, 0, 60, 68),
            listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 15, 16).map { CodeValues.getCodeValue(it) })
    }
}
