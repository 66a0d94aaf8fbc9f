/*
 * Checks that AssistantManager starts and releases, in that order, only the assistant named
 * AssistantManager.DRIVER among those it can load.
 */
package b6

import com.didi.map.sdk.assistant.business.AssistantCallback
import com.didi.map.sdk.assistant.business.AssistantData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

open class NamedAssistant(private val name: String) : Assistant {
    override fun getName() = name

    override fun start(assistantCallback: AssistantCallback?, assistantData: AssistantData?) {
        calls += "$name start"
    }

    override fun release() {
        calls += "$name release"
    }

    companion object {
        /**
         * Shared by every instance, so the test sees the calls of whichever assistant the manager
         * created itself.
         */
        val calls = mutableListOf<String>()
    }
}

class DriverAssistant : NamedAssistant(AssistantManager.DRIVER)

/**
 * Named "map", so any start or release that reached it would appear in calls and fail the check.
 */
class MapAssistant : NamedAssistant("map")

@RunWith(RobolectricTestRunner::class)
class AssistantManagerTest {
    @Test
    fun theDriverAssistantPlugInIsLoadedStartedAndReleased() {
        val manager = AssistantManager.getInstance()
        manager.start(object : AssistantCallback {}, AssistantData())
        manager.release()
        assertEquals(listOf("driver start", "driver release"), NamedAssistant.calls)
    }
}
