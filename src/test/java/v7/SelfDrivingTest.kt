/*
 * Covers the self-driving helpers under Robolectric: the rotating loading animation, coordinate
 * validation and distance formatting, the choice between a caller's point and the device's last
 * fix, toggles read as JSON from the apollo preferences file, events seen through the log, and
 * settings stored per key prefix and per user. After each test, reset clears
 * SelfDrivingPreferences and the user id so that state does not carry into the next test.
 */
package v7

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.animation.Animation
import android.view.animation.Transformation
import com.didi.map.outer.model.LatLng
import com.didi.nav.driving.sdk.params.DrivingParams
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SelfDrivingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stores a toggle's JSON under its own name; commit writes synchronously, so the next read
     * already sees it.
     */
    private fun setToggle(name: String, json: String) =
        app.getSharedPreferences("apollo", Context.MODE_PRIVATE).edit().putString(name, json).commit()

    @After
    fun reset() {
        SelfDrivingPreferences.getInstance(app).clear()
        DrivingParams.getInstance().userInfo.userId = ""
    }

    @Test
    fun loadingIconTurnsOnceEvery1500msForever() {
        val animation = RotateAnimations.createRotateAnimation()
        assertEquals(Animation.INFINITE, animation.repeatCount)
        animation.initialize(100, 100, 100, 100)
        val transformation = Transformation()
        // At 750 ms, half of a 1500 ms turn, the view has rotated 180 degrees about its centre
        // (50, 50), so the corner (0, 0) maps to (100, 100).
        animation.getTransformation(0, transformation)
        animation.getTransformation(750, transformation)
        val corner = floatArrayOf(0f, 0f)
        transformation.matrix.mapPoints(corner)
        assertArrayEquals(floatArrayOf(100f, 100f), corner, 0.01f)
        // Well past seven cycles the animation has still not ended, as INFINITE repeats require.
        animation.getTransformation(1500 * 7 + 10, transformation)
        assertTrue(animation.hasStarted() && !animation.hasEnded())
    }

    @Test
    fun locationsAreValidatedMeasuredAndFormatted() {
        // The point (0, 0) counts as invalid, as does a latitude beyond 90, while the bounds -90
        // and 180 themselves are accepted.
        assertFalse(LocationUtils.isValidCoordinate(0.0, 0.0))
        assertFalse(LocationUtils.isValidCoordinate(91.0, 116.0))
        assertTrue(LocationUtils.isValidCoordinate(-90.0, 180.0))
        // A 0.01 degree step north comes to about 1111.54 m here, whereas the walk-navigation
        // DistanceCalculator gives 1111.95 m for the same points.
        assertEquals(1111.54, LocationUtils.distanceBetween(LatLng(39.9, 116.4), LatLng(39.91, 116.4)), 0.01)
        // Below 1000 the value stays in metres. From 1000 it switches to kilometres with one
        // decimal, 1250 giving 1.2 rather than 1.3, and a whole value such as 3000 drops the .0.
        assertArrayEquals(arrayOf("999", "米"), LocationUtils.formatDistance(999))
        assertArrayEquals(arrayOf("1.2", "公里"), LocationUtils.formatDistance(1250))
        assertArrayEquals(arrayOf("3", "公里"), LocationUtils.formatDistance(3000))
        // Full-width letters and the ideographic space become their ASCII forms.
        assertEquals("AB 1", NavUtils.toHalfWidth("ＡＢ\u30001"))
        assertTrue(NavUtils.isInvalidLatLng(null))
    }

    @Test
    fun theDevicesFixIsPreferredWhenReliable() {
        val given = LatLng(40.0, 116.0)
        // Without location permission there is no device fix, so the caller's point is returned
        // and getValidLocation gives null.
        assertEquals(given, NavUtils.chooseLocation(app, given))
        assertNull(NavUtils.getValidLocation(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 39.9; longitude = 116.3 })
        // A network fix replaces an invalid (0, 0) point but does not replace a valid point from
        // the caller.
        assertTrue(LocationUtils.isValidLocation(com.didichuxing.bigdata.dp.locsdk.DIDILocationManager.getInstance(app).lastKnownLocation))
        assertEquals(given, NavUtils.chooseLocation(app, given))
        assertEquals(LatLng(39.9, 116.3), NavUtils.chooseLocation(app, LatLng(0.0, 0.0)))
        // Once a GPS fix exists it wins even over a valid caller point, and getValidLocation
        // returns it.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.8; longitude = 116.2 })
        assertEquals(LatLng(39.8, 116.2), NavUtils.chooseLocation(app, given))
        assertEquals(LatLng(39.8, 116.2), NavUtils.getValidLocation(app))
    }

    @Test
    fun navTogglesAndLimitsComeFromApollo() {
        // Defaults with no toggles stored: choose-route off, lower limit 15, isUseDolphin false,
        // business type 1000 and an empty hint.
        assertFalse(ApolloConfig.isChooseRouteEnabled())
        assertEquals(15, ApolloConfig.getLowerLimit())
        assertFalse(ApolloConfig.isUseDolphin())
        assertEquals(1000, ApolloConfig.getDrivingBusinessType())
        assertEquals("", ApolloConfig.getSearchHintText(app))
        setToggle("map_navi_hmi_choose_route", """{"allow":true}""")
        // The numeric string 20 is parsed as the lower limit; the non-numeric upper limit falls
        // back to 1000.
        setToggle("map_navi_hmi_aperture_control", """{"allow":true,"params":{"lower_limit":"20","upper_limit":"many"}}""")
        // usedolphin 1 is read as true.
        setToggle("gray_map_navi_driver_usedolphin", """{"allow":true,"params":{"usedolphin":1}}""")
        setToggle("tracksdk_use_4_driving_map_navi", """{"allow":true,"params":{"driving_business_type":260}}""")
        setToggle("map_navi_selfdriving", """{"allow":true,"params":{"search_hint_text":"Where to?"}}""")
        assertTrue(ApolloConfig.isChooseRouteEnabled())
        assertEquals(20, ApolloConfig.getLowerLimit())
        assertEquals(1000, ApolloConfig.getUpperLimit())
        assertTrue(ApolloConfig.isUseDolphin())
        assertEquals(260, ApolloConfig.getDrivingBusinessType())
        assertEquals("Where to?", ApolloConfig.getSearchHintText(app))
    }

    @Test
    fun routeSelectionAndTimingEventsAreReported() {
        DrivingParams.getInstance().driverId = "d-7"
        SelfDrivingTracker.sendHomepageStart(2, "home")
        SelfDrivingTracker.sendSelfNavMainTime(1200)
        SelfDrivingTracker.sendRouteSelectionRoute("1", "r-9")
        // Each event is one log line under the tag Omega: the event name, a space, then its
        // parameters.
        val events = ShadowLog.getLogsForTag("Omega").map { it.msg }
        assertEquals(3, events.size)
        assertTrue(events[0], events[0].startsWith("map_selfdriving_homepage_start ") && "driver_id=d-7" in events[0]
            && "dest_input_way=2" in events[0] && "source=home" in events[0])
        assertEquals("selfNavMainTime {time=1200}", events[1])
        assertTrue(events[2], events[2].startsWith("map_selfdriving_routeselection_route ") && "route_id=r-9" in events[2])
        // driverId is global state on the DrivingParams singleton, so it is emptied for later
        // tests.
        DrivingParams.getInstance().driverId = ""
    }

    @Test
    fun mapSettingsAreSavedPerPrefixAndUser() {
        // Defaults: traffic roads shown and no last location.
        val prefs = SelfDrivingPreferences.getInstance(app)
        assertTrue(prefs.openTrafficRoad)
        assertNull(prefs.lastLocation)
        prefs.setOpenTrafficRoad(false)
        prefs.setCurrentCityName("Beijing")
        // From here on, keys carry the prefix u1, so showedVoiceAssistGuideTimes is stored under
        // it; showTimes is keyed by the user id as well.
        prefs.setKeyPrefix("u1")
        prefs.setShowedVoiceAssistGuideTimes(2)
        DrivingParams.getInstance().userInfo.userId = "a"
        prefs.setShowTimes(3)
        prefs.saveLastLocation(LatLng(39.9, 116.4))
        assertEquals(LatLng(39.9, 116.4), prefs.lastLocation)
        // clear resets the in-memory state, including the key prefix, but not the stored values.
        // The new instance therefore keeps unprefixed settings and reads 0 for prefixed ones until
        // setKeyPrefix is called again.
        prefs.clear()

        val again = SelfDrivingPreferences.getInstance(app)
        assertFalse(again.openTrafficRoad)
        assertEquals("Beijing", again.currentCityName)
        assertEquals(0, again.showedVoiceAssistGuideTimes)
        again.setKeyPrefix("u1")
        assertEquals(2, again.showedVoiceAssistGuideTimes)
        assertEquals(3, again.showTimes)
        // Another user has no count stored, so 0 comes back.
        DrivingParams.getInstance().userInfo.userId = "b"
        assertEquals(0, again.showTimes)
    }
}
