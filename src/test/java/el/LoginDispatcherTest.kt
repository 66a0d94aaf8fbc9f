/*
 * Checks that the singleton LoginDispatcherImpl passes a dispatch call, with its context and flag,
 * on to the LoginDispatcher implementation that was registered.
 */
package el

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Flags of each dispatch the registered implementation got. */
val dispatchedFlags = mutableListOf<Int>()

/**
 * The test expects the dispatch to reach this class. It records into the top-level dispatchedFlags
 * list, which persists across tests.
 */
class RecordingLoginDispatcher : LoginDispatcher {
    override fun dispatch(context: Context, i: Int) {
        dispatchedFlags += i
    }
}

@RunWith(RobolectricTestRunner::class)
class LoginDispatcherTest {
    @Test
    fun dispatchGoesToTheRegisteredImplementation() {
        LoginDispatcherImpl.getInstance().dispatch(RuntimeEnvironment.getApplication(), 2)
        assertEquals(listOf(2), dispatchedFlags)
    }
}
