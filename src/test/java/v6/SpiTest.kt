/*
 * Checks that three features come from service-provider implementations: the on/off switch behind
 * XApolloSpi, page opening through SpeechPageRouter, and the map-setting flag returned by
 * SpiLoader. The recording router and the two switch providers are test implementations declared
 * here.
 */
package v6

import android.app.Activity
import android.content.Context
import sf0.MapSettingSpi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tz.SpiLoader

/**
 * Two providers with opposite answers; XApolloSpi must follow the last one found, which has to be
 * OnApolloSpi for the assertion to pass.
 */
class OffApolloSpi : ApolloSpi {
    override fun isEnabled() = false
}

class OnApolloSpi : ApolloSpi {
    override fun isEnabled() = true
}

class RecordingPageRouter : SpeechPageRouterSpi {
    override fun open(act: Activity?, page: String?, param: String?) {
        // Records each opened page as page?param so one string captures both arguments.
        opened += "$page?$param"
    }

    companion object {
        /**
         * Lives in the companion so the test can read what an instance created elsewhere recorded;
         * it is never cleared between tests.
         */
        val opened = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
class SpiTest {
    @Test
    fun featureSwitchComesFromTheLastProviderFound() {
        assertTrue(XApolloSpi().isEnabled())
    }

    @Test
    fun speechPagesOpenThroughTheProvidedRouter() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        SpeechPageRouter().open(activity, "voice_setting", "from=home")
        assertEquals(listOf("voice_setting?from=home"), RecordingPageRouter.opened)
    }

    @Test
    fun mapSettingFlagIsProvidedBySpi() {
        val app = RuntimeEnvironment.getApplication()
        val spi = SpiLoader.load(MapSettingSpi::class.java).single()
        assertTrue(spi is MapSettingSpiImpl)
        // The flag is the boolean enabled in the map_setting preferences, false until it is
        // written.
        assertFalse(spi.isEnabled(app))
        app.getSharedPreferences("map_setting", Context.MODE_PRIVATE).edit().putBoolean("enabled", true).commit()
        assertTrue(spi.isEnabled(app))
    }
}
