/*
 * Drives RouteNameLabel over a laid-out 1080×1920 MapView, whose first child is the label's box.
 * The box hides for the unnamed-road marker and shows for a real name. An enabled VdrInfo replaces
 * the name with its own text, shows an icon and runs an animation. A disabled VdrInfo restores the
 * latest road name. Night mode, positioning and destroy are checked last.
 */
package routelabel

import android.view.View
import android.widget.FrameLayout
import com.didi.map.outer.map.DidiMap
import com.didi.map.outer.map.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vdr.VdrInfo

@RunWith(RobolectricTestRunner::class)
class RouteNameLabelTest {
    @Test
    fun theRoadNameOrVdrTextFloatsOverTheMap() {
        val mapView = MapView(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 1080, 1920) }
        val label = RouteNameLabel(RuntimeEnvironment.getApplication(), DidiMap(mapView))
        val box = label.hsllayout
        assertEquals(box, mapView.getChildAt(0))

        label.setRouteName(RouteNameLabel.UNNAMED_ROAD)
        assertEquals(View.GONE, box.visibility)
        label.setRouteName("Main Street")
        label.setMaxSpeedVisible(true)
        assertEquals(View.VISIBLE, box.visibility)
        assertEquals("Main Street", label.textView.text.toString())

        label.forecastTraffic(VdrInfo().apply { enabled = true; text = "GPS weak" })
        assertEquals("GPS weak", label.textView.text.toString())
        assertEquals(View.VISIBLE, label.icon.visibility)
        assertTrue(label.animDraw.isRunning)
        // A road name set while VdrInfo text is shown is kept and comes back once the info is
        // disabled.
        label.setRouteName("Ring Road")
        assertEquals("GPS weak", label.textView.text.toString())
        label.forecastTraffic(VdrInfo())
        assertEquals("Ring Road", label.textView.text.toString())
        assertEquals(View.GONE, label.icon.visibility)

        label.setNightMode(true)
        assertEquals(RouteNameLabel.NIGHT_TEXT_COLOR, label.textView.currentTextColor)
        label.updateLabelPosition(100, 0, 200, 100)
        val params = box.layoutParams as FrameLayout.LayoutParams
        assertEquals(94, params.bottomMargin)
        // The box is centred in the width left after taking 100 and 200 from 1080: 100 + 780 / 2,
        // minus half the box's measured width.
        assertEquals(100 + (1080 - 300) / 2 - box.measuredWidth / 2, params.leftMargin)

        label.destroy()
        assertEquals(0, mapView.childCount)
    }
}
