/*
 * Tests that EventDispatcher delivers a path and URL to a listener. The test registers no listener
 * itself, so the single recorded result shows the dispatcher reached a RecordingEventListener on
 * its own.
 */
package s5

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Results each registered listener got. */
val results = mutableListOf<String>()

class RecordingEventListener : EventListener {
    override fun onResult(path: String, url: String) {
        results += "$path $url"
    }
}

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {
    @Test
    fun resultsGoToTheRegisteredListener() {
        EventDispatcher.getInstance().dispatch("/pay", "https://result")
        assertEquals(listOf("/pay https://result"), results)
    }
}
