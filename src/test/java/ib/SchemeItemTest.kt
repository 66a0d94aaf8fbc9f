/*
 * Checks URL interception by a hybrid page's WebViewClient under two toggles: a host white list
 * and a comma-separated list of scheme prefixes. On a white-listed page, URLs with a listed scheme
 * and links ending in .apk are consumed and opened through an intent. Other URLs on that page, and
 * every URL on other hosts, load normally and start nothing. It also checks that the end of the
 * SchemeItem chain answers a file chooser with null.
 */
package ib

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webtest.hybridPage
import webtest.setToggle
import webtest.webRequest

@RunWith(RobolectricTestRunner::class)
class SchemeItemTest {
    /**
     * Both toggles are set before each test builds its page.
     */
    @Before
    fun configure() {
        setToggle("hybrid_white_list", """{"hosts":"pages.example"}""")
        setToggle("passenger_fusion_scheme_intent", """{"scheme":"alipays://,weixin://"}""")
    }

    @Test
    fun aWhiteListedPageOpensConfiguredAppsAndApkLinksByIntent() {
        val page = hybridPage("https://pages.example/pay")
        val client = shadowOf(page).webViewClient
        val started = shadowOf(page.activity!!)

        // Returning true means the URL was consumed, and the started intent carries the whole URL
        // as its data.
        assertTrue(client.shouldOverrideUrlLoading(page, webRequest("weixin://dl/business/?t=1")))
        assertEquals("weixin://dl/business/?t=1", started.nextStartedActivity.dataString)
        // An .apk link becomes an ACTION_VIEW intent in the BROWSABLE category.
        assertTrue(client.shouldOverrideUrlLoading(page, webRequest("https://cdn.example/driver.apk")))
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertTrue(it.hasCategory(Intent.CATEGORY_BROWSABLE))
            assertEquals("https://cdn.example/driver.apk", it.dataString)
        }
        // A .zip link and an ordinary same-host page are not intercepted, and no further activity
        // is started for them.
        assertFalse(client.shouldOverrideUrlLoading(page, webRequest("https://cdn.example/driver.zip")))
        assertFalse(client.shouldOverrideUrlLoading(page, webRequest("https://pages.example/next")))
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun otherPagesLoadSchemesAsUsual() {
        val page = hybridPage("https://elsewhere.example/")
        // The same scheme that is intercepted on the white-listed page passes through here.
        assertFalse(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, webRequest("weixin://dl/business/")))
        assertNull(shadowOf(page.activity!!).nextStartedActivity)
    }

    @Test
    fun theChainsEndAnswersAFileChooserWithNoFile() {
        val answers = mutableListOf<Uri?>()
        // Exactly one null is delivered to the chooser callback.
        SchemeItem().openFileChooser({ answers += it }, "image/*", null)
        assertEquals(listOf<Uri?>(null), answers)
    }
}
