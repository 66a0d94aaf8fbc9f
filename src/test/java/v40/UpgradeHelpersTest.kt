/*
 * Exercises two helpers under Robolectric. PrefsHelper stores typed values in a shared-preferences
 * file named after the app's label. ReflectHelper builds objects and calls methods by name,
 * reaching private members and returning null when the class or method cannot be found.
 */
package v40

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The constructor and greet are private, so they can only be reached through reflection, and the
 * test shows ReflectHelper gets past those access modifiers.
 */
open class Greeter private constructor(private val name: String) {
    private fun greet(other: String) = "$name greets $other"

    companion object {
        @JvmStatic
        fun hello(name: String) = "hello $name"
    }
}

@RunWith(RobolectricTestRunner::class)
class UpgradeHelpersTest {
    @Test
    fun preferencesAreKeptInTheAppsOwnFile() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefsHelper.getInstance(app)
        prefs.putString(PrefsHelper.KEY_SUUID, "s-1")
        prefs.putLong(PrefsHelper.KEY_UPDATE_INTERVAL, 3_600_000L)

        assertEquals(3_600_000L, prefs.getLong(PrefsHelper.KEY_UPDATE_INTERVAL, 0))
        // An unset key gives back the caller's default, here 7.
        assertEquals(7, prefs.getInt(PrefsHelper.KEY_UPDATE_TYPE, 7))
        val label = app.applicationInfo.loadLabel(app.packageManager)
        // Reads the file directly to pin its name: the app label followed by _preferences.
        assertEquals("s-1", app.getSharedPreferences("${label}_preferences", Context.MODE_PRIVATE).getString(PrefsHelper.KEY_SUUID, null))
    }

    @Test
    fun reflectionReachesPrivateMembersAndGivesNullOnAMiss() {
        val greeter = ReflectHelper.newInstance(Greeter::class.java.name, arrayOf(String::class.java), arrayOf("ann"))!!
        assertEquals("ann greets bob", ReflectHelper.invokeMethod(greeter, "greet", arrayOf(String::class.java), arrayOf("bob")))
        assertEquals("hello cy", ReflectHelper.invokeStatic(Greeter::class.java, "hello", arrayOf(String::class.java), arrayOf("cy")))

        assertNull(ReflectHelper.invokeMethod(greeter, "wave", arrayOf(), arrayOf()))
        assertNull(ReflectHelper.newInstance("no.such.Type", arrayOf(), arrayOf()))
    }
}
