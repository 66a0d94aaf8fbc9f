/*
 * Checks WhitelistChecker.isAllowedUrl with the "hybrid_white_list" toggle left unset and then set
 * with a comma-separated host list.
 */
package zb

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webtest.setToggle

@RunWith(RobolectricTestRunner::class)
class WhitelistCheckerTest {
    @Test
    fun everyUrlPassesUntilTheWhiteListIsOn() {
        // No toggle is set in this test, so any host is allowed.
        assertTrue(WhitelistChecker.isAllowedUrl("https://elsewhere.example/"))
    }

    @Test
    fun onlyWhiteListedHostsAndTheirSubdomainsPassOverHttp() {
        setToggle("hybrid_white_list", """{"hosts":"pages.example,pay.example"}""")
        assertTrue(WhitelistChecker.isAllowedUrl("https://pages.example/a"))
        // Scheme and host case are ignored, and a subdomain of a listed host passes.
        assertTrue(WhitelistChecker.isAllowedUrl("HTTP://m.PAY.example/b"))
        assertFalse(WhitelistChecker.isAllowedUrl("https://notpages.example/"))
        // A host that only ends in a listed name, or that merely starts with one, is refused.
        assertFalse(WhitelistChecker.isAllowedUrl("https://pages.example.evil.example/"))
        // A file URL still passes with the list on, since only http(s) hosts are matched.
        assertTrue(WhitelistChecker.isAllowedUrl("file:///android_asset/index.html"))
    }
}
