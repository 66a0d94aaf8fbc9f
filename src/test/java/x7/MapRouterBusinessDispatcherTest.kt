/*
 * Checks that MapRouterBusinessDispatcher keeps one presenter per scene name. start asks the
 * factory only when the scene has none, then attaches the presenter with that call's args. stop
 * detaches it once. A factory that returns null leaves nothing stored, so the next start for that
 * scene asks the factory again.
 */
package x7

import com.didichuxing.map.maprouter.sdk.base.BusinessArgs
import navbase.BusinessPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MapRouterBusinessDispatcherTest {
    private class Presenter : BusinessPresenter {
        val calls = mutableListOf<String>()
        override fun attach(args: BusinessArgs) { calls += "attach $args" }
        override fun detach() { calls += "detach" }
    }

    @Test
    fun onePresenterPerSceneIsAttachedAndDetached() {
        val dispatcher = MapRouterBusinessDispatcher()
        val made = mutableListOf<Presenter>()
        // The factory records every presenter it makes, so the test can tell how often it was
        // asked.
        val factory = PresenterFactory { _, _ -> Presenter().also { made += it } }
        val first = BusinessArgs()
        val second = BusinessArgs()
        val presenter = dispatcher.start(RuntimeEnvironment.getApplication(), "PickUpScene", first, factory)
        assertSame(presenter, dispatcher.start(RuntimeEnvironment.getApplication(), "PickUpScene", second, factory))
        assertEquals(1, made.size)
        dispatcher.stop("PickUpScene")
        // The second stop for the same scene does not detach the presenter again.
        dispatcher.stop("PickUpScene")
        assertEquals(listOf("attach $first", "attach $second", "detach"), made[0].calls)
        // Both starts log v1: followed by the SDK version under the V_INFO_DRIVERS tag.
        assertEquals(listOf("v1:" + SdkVersion.VERSION, "v1:" + SdkVersion.VERSION),
            ShadowLog.getLogsForTag("V_INFO_DRIVERS").map { it.msg })
    }

    @Test
    fun aSceneWithoutPresenterIsAskedAgain() {
        val dispatcher = MapRouterBusinessDispatcher()
        var asked = 0
        // Counts each request and always answers null.
        val factory = PresenterFactory { _, _ -> asked++; null }
        assertNull(dispatcher.start(RuntimeEnvironment.getApplication(), "SendOffScene", BusinessArgs(), factory))
        assertNull(dispatcher.start(RuntimeEnvironment.getApplication(), "SendOffScene", BusinessArgs(), factory))
        assertEquals(2, asked)
        // Nothing is stored for a null answer.
        assertEquals(0, dispatcher.presenters.size)
    }
}
