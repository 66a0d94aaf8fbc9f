/*
 * Checks HookUtil's gated access to device identifiers. A MAC read returns empty and logs a
 * tech_kf_privacy_report event with a call stack capped at MAX_TRACE_DEPTH. Address getters return
 * real values only while PrivacySwitch is enabled. The system-service and Wi-Fi getters follow
 * toggles stored as JSON in the apollo preferences, and the @After method switches both flags off
 * so no test inherits them.
 */
package com.peltelin.driver.util

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import com.peltelin.driver.other.privacy.PrivacySwitch
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HookUtilTest {
    @After
    fun switchOff() {
        PrivacySwitch.getInstance().isEnabled = false
        HookUtil.kfHookEnabled = false
    }

    @Test
    fun identifiersStayHiddenAndEachReadIsReportedWithItsCaller() {
        assertEquals("", HookUtil.getMacAddress())
        val report = ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }
            .single { it.startsWith("tech_kf_privacy_report") }
        assertTrue(report.contains("report=mac"))
        // methodStack holds frames separated by newlines, and only the lines that carry
        // lineNumber: are counted as frames.
        val frames = report.substringAfter("methodStack=").split("\n").filter { it.contains("lineNumber:") }
        assertEquals(HookUtil.MAX_TRACE_DEPTH, frames.size)
        // The first frame joins class and method name with no separator, and the second is this
        // test, so the reported caller is the code that asked for the MAC.
        assertTrue(frames[0].startsWith("com.peltelin.driver.util.HookUtilgetMacAddress"))
        assertTrue(frames[1].contains("HookUtilTest"))
    }

    @Test
    fun addressesNeedThePrivacySwitch() {
        // Built from raw bytes, so no name lookup takes place.
        val address = InetAddress.getByAddress(byteArrayOf(10, 0, 0, 1))
        // While the switch is off, the address getters give an empty array and an empty string.
        assertEquals(0, HookUtil.getAddress(address).size)
        assertEquals("", HookUtil.getHostAddress(address))
        PrivacySwitch.getInstance().isEnabled = true
        assertArrayEquals(byteArrayOf(10, 0, 0, 1), HookUtil.getAddress(address))
        assertEquals("10.0.0.1", HookUtil.getHostAddress(address))
    }

    @Test
    fun systemServicesComeFromTheGivenContextWhileTheHookToggleIsOff() {
        val service = Any()
        val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            // The wrapper returns the marker object only for AUDIO_SERVICE.
            override fun getSystemService(name: String): Any? = if (name == Context.AUDIO_SERVICE) service else null
        }
        assertSame(service, HookUtil.getSystemService(context, Context.AUDIO_SERVICE))
        // Once hhdriver_system_service_hook allows it, the service comes from the application
        // context instead of the given one.
        apollo().putString("hhdriver_system_service_hook", """{"allow":true}""").commit()
        assertSame(RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE), HookUtil.getSystemService(context, Context.AUDIO_SERVICE))
    }

    @Test
    fun wifiInfoIsReadUntilTheKfHookToggleTurnsOn() {
        // The permission is granted so the read itself succeeds while the toggle is off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE)
        HookUtil.initHookToggle()
        assertNotNull(HookUtil.getWifiInfo())
        apollo().putString("kf_android_hook_system", """{"allow":true}""").commit()
        // initHookToggle reads the toggle again, so it must run after the preference is written
        // for getWifiInfo to return null.
        HookUtil.initHookToggle()
        assertNull(HookUtil.getWifiInfo())
    }

    /**
     * Returns an editor, and each caller commits its own change.
     */
    private fun apollo() = RuntimeEnvironment.getApplication().getSharedPreferences("apollo", Context.MODE_PRIVATE).edit()
}
