/*
 * Checks that UrlBuilder.buildUrl returns the URL stored under a key in the business_urls
 * preferences and null for a key with nothing stored.
 */
package com.peltelin.driver.util

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UrlBuilderTest {
    @Test
    fun givesTheUrlSetForTheKeyAndNullForOneNotSet() {
        // commit writes synchronously, so buildUrl reads the value on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("business_urls", Context.MODE_PRIVATE).edit()
            .putString("home", "http://127.0.0.1:8080/home").commit()
        assertEquals("http://127.0.0.1:8080/home", UrlBuilder.buildUrl("home"))
        assertNull(UrlBuilder.buildUrl("order"))
    }
}
