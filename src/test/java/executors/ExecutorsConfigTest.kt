/*
 * Checks how ExecutorsConfig stores executor options in its own shared preferences and reads them
 * back as ExecutorsOptions. It also checks that a JSON toggle in the "apollo" preferences becomes
 * options, and that unreadable stored values fall back to defaultConfig().
 */
package executors

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExecutorsConfigTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(ExecutorsConfig.SP_CONFIG_NAME, Context.MODE_PRIVATE)

    @Test
    fun theAppSavesTheConfigAtStartAndReadsItBack() {
        // Apollo has no config server here, so the defaults are what start-up saved.
        assertTrue(prefs.contains("io_max_size"))
        assertEquals(ExecutorsConfig.defaultConfig(), ExecutorsConfig.readFromSp(app))
        // Only these five keys are written, and they come back as the first, second, fourth, fifth
        // and last fields. The remaining fields read as 128, -1 and -1.
        prefs.edit().putInt("cpuCoreOpt", 4).putInt("io_max_size", 64).putLong("keep_alive_time", 3000L)
            .putBoolean("trace", true).putInt("strategy", 2).apply()
        assertEquals(ExecutorsOptions(4, 64, 128, 3000L, true, -1, -1, 2), ExecutorsConfig.readFromSp(app))
    }

    @Test
    fun anAllowedToggleGivesItsParams() {
        // The toggle is stored as a JSON string under the SP_CONFIG_NAME key with allow true. Its
        // params map onto the options, trace 1 becomes true, and the absent CPU setting comes out
        // as -1.
        app.getSharedPreferences("apollo", Context.MODE_PRIVATE).edit().putString(ExecutorsConfig.SP_CONFIG_NAME, """{"allow":true,"params":{"ioMaxSize":64,"keepAliveTime":3000,"trace":1,"strategy":2}}""").commit()
        assertEquals(ExecutorsOptions(-1, 64, 128, 3000L, true, -1, -1, 2), ExecutorsConfig.getApolloConfig())
    }

    @Test
    fun unreadableSettingsGiveTheDefaults() {
        // A string where a number is expected makes the whole read give the defaults, not just a
        // default for that one key.
        prefs.edit().putString("io_max_size", "many").commit()
        assertEquals(ExecutorsConfig.defaultConfig(), ExecutorsConfig.readFromSp(app))
    }
}
