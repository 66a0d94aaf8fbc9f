/*
 * Exercises LocationManagerWrapper and WifiManagerWrapper, singletons that answer from the system
 * services Robolectric shadows here. The provider test expects the first answer for each provider
 * to be cached, so a later change in the shadow goes unseen. The Wi-Fi test expects live reads:
 * turning Wi-Fi off shows through the wrapper at once, and the scan list and connection info come
 * straight from the shadowed manager.
 */
package com.didichuxing.bigdata.dp.locsdk

import android.location.LocationManager
import android.net.wifi.WifiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult

@RunWith(RobolectricTestRunner::class)
class SystemServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun providerStateIsReadOnceAndThenServedFromTheCache() {
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val wrapper = LocationManagerWrapper.getInstance()
        assertTrue(wrapper.isProviderEnabled(app, LocationManager.GPS_PROVIDER))
        assertFalse(wrapper.isProviderEnabled(app, LocationManager.NETWORK_PROVIDER))

        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // GPS was just turned off in the shadow, yet the wrapper must still report it enabled,
        // which proves the first read is kept.
        assertTrue("cached", wrapper.isProviderEnabled(app, LocationManager.GPS_PROVIDER))
    }

    @Test
    fun wifiStateAndScanComeThroughTheWrapperSetUpAtStart() {
        val wifiManager = app.getSystemService(WifiManager::class.java)!!
        // A single scan result with SSID "depot", level -60 and frequency 2412 is enough to see
        // the list passed through unchanged.
        shadowOf(wifiManager).setScanResults(listOf(ShadowScanResult.newInstance("depot", "00:11:22:33:44:55", "", -60, 2412)))
        val wrapper = WifiManagerWrapper.getInstance()
        assertTrue(wrapper.isWifiEnabled)
        assertEquals("depot", wrapper.scanResults.single().SSID)
        assertNotNull(wrapper.connectionInfo)

        // The call is deprecated, hence the suppression; the assertion after it expects no caching
        // on the Wi-Fi side.
        @Suppress("DEPRECATION") wifiManager.setWifiEnabled(false)
        assertFalse(wrapper.isWifiEnabled)
    }
}
