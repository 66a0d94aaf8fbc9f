/*
 * Exercises the zd0 helpers one at a time. GsonBodySerializer turns a request object into a body.
 * ServiceInvocationHandler stands behind a java.lang.reflect.Proxy. RegionChecker tests
 * coordinates and request params against its area. MapLoadTimer reports load steps to a listener.
 * MapPerfTracker sends one element-show event, which is read back from ShadowLog under the "Omega"
 * and "Track" tags.
 */
package zd0

import com.sdk.poibase.AddressParam
import com.sdk.poibase.CommonParam
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MapAndRpcHelpersTest {
    /**
     * A proxy can only implement interfaces, so the proxy tests need this one.
     */
    interface Greeter {
        fun greet(name: String): String
    }

    @Test
    fun serializesARequestAsItsJsonValuesInOrder() {
        // The body holds each property's JSON value in declaration order, with no names or
        // separators: "Rivertown", 2 and true give "\"Rivertown\"2true".
        class Request(val city: String, val page: Int, val global: Boolean)
        val body = GsonBodySerializer().serialize(Request("Rivertown", 2, true)).readBytes().decodeToString()
        assertEquals("\"Rivertown\"2true", body)
    }

    @Test
    fun proxyPassesCallsAndResultsOnToTheTarget() {
        val target = object : Greeter {
            override fun greet(name: String) = "Hello $name"
        }
        val proxy = Proxy.newProxyInstance(Greeter::class.java.classLoader, arrayOf(Greeter::class.java), ServiceInvocationHandler(target)) as Greeter
        assertEquals("Hello Ann", proxy.greet("Ann"))
    }

    @Test
    fun proxyPassesTheTargetsExceptionOnAsItIs() {
        val target = object : Greeter {
            override fun greet(name: String): String = throw IllegalStateException("closed")
        }
        val proxy = Proxy.newProxyInstance(Greeter::class.java.classLoader, arrayOf(Greeter::class.java), ServiceInvocationHandler(target)) as Greeter
        // This passes only if the handler rethrows the target's own exception. A checked
        // reflective exception escaping the handler would reach the caller as
        // UndeclaredThrowableException instead.
        assertThrows(IllegalStateException::class.java) { proxy.greet("Ann") }
    }

    @Test
    fun globalAreaIsAGlobalRequestOrAPlaceInsideTheRegion() {
        // isInArea takes longitude first, then latitude.
        assertTrue(RegionChecker.isInArea(139.69, 35.68))
        assertFalse(RegionChecker.isInArea(116.40, 39.90))
        val tokyo = RpcPoiBaseInfo().apply { lng = 139.69; lat = 35.68 }
        val beijing = RpcPoiBaseInfo().apply { lng = 116.40; lat = 39.90 }
        assertTrue(RegionChecker.isInGlobalArea(AddressParam<Any, Any>().apply { currentAddress = tokyo }))
        assertFalse(RegionChecker.isInGlobalArea(AddressParam<Any, Any>().apply { currentAddress = beijing }))
        // A global request counts as inside the area even when its current address lies outside
        // it.
        assertTrue(RegionChecker.isInGlobalArea(CommonParam().apply { isGlobalRequest = true; currentAddress = beijing }))
        assertFalse(RegionChecker.isInGlobalArea(CommonParam()))
        // A param with no flag and no address, and a null param, both count as outside.
        assertFalse(RegionChecker.isInGlobalArea(null as AddressParam<*, *>?))
    }

    @Test
    fun loadTimerReportsEachStepOnceAndOnlyAfterInit() {
        val steps = ArrayList<Pair<Int, String>>()
        val timer = MapLoadTimer()
        // Steps recorded before a listener is set or before setInitTime are not reported.
        timer.recordStep(MapLoadTimer.STEP_INIT)
        timer.setListener { step, event, duration -> assertTrue(duration >= 0); steps.add(step to event) }
        // This step is not reported, but it is still taken: the repeat at 135 is dropped as well.
        timer.recordStep(MapLoadTimer.STEP_FIRST_TILE)
        timer.setInitTime(System.currentTimeMillis())
        timer.recordStep(MapLoadTimer.STEP_INIT)
        timer.recordStep(MapLoadTimer.STEP_PIN_SHOW)
        // The second PIN_SHOW is dropped, so each step is reported only once.
        timer.recordStep(MapLoadTimer.STEP_PIN_SHOW)
        timer.recordStep(MapLoadTimer.STEP_FIRST_TILE)
        assertEquals(listOf(1 to "key_map_init", 5 to "key_map_pin_show"), steps)
        timer.reset()
        timer.recordStep(MapLoadTimer.STEP_FIRST_TILE)
        // After reset() the FIRST_TILE step counts as new again, giving a third event,
        // key_map_first_tile_rending.
        assertEquals(3 to "key_map_first_tile_rending", steps.size to steps.last().second)
    }

    @Test
    fun perfTrackerSendsOneElementShowEventUntilReset() {
        val tracker = MapPerfTracker()
        tracker.recordProductid(260)
        // The event carries productid=260, so the first recorded product id is the one kept.
        tracker.recordProductid(300)
        tracker.recordAppLaunch(MapPerfTracker.keyCold)
        tracker.trackOnce("first_frame")
        tracker.recordAnnotationUpdate(121.4, 31.2, 1000L)
        tracker.reportElementShow()
        val events = ShadowLog.getLogsForTag("Omega").map { it.msg }
        assertEquals(1, events.size)
        assertTrue(events[0].startsWith("map_element_show_time {"))
        // map_create_time=-1 because no map creation was recorded. Only the presence of the
        // net_type key is checked, not its value.
        listOf("productid=260", "app_launch_type=cold", "annotation_update_time=1000", "map_create_time=-1", "net_type=").forEach {
            assertTrue(it, events[0].contains(it))
        }
        // trackOnce writes a single "first_frame=" message under the Track tag.
        assertTrue(ShadowLog.getLogsForTag("Track").single().msg.startsWith("first_frame="))
        tracker.reset()
        // reset() allows one more element-show event, so the Omega count rises to 2.
        tracker.reportElementShow()
        assertEquals(2, ShadowLog.getLogsForTag("Omega").size)
    }
}
