/*
 * Covers three pay-module helpers. UrlUtils joins query strings and recognises wallet and pay
 * pages. AgreementManager holds the agreement switch and a cached agreement URL that expires.
 * EncKeyCache stores an encryption key in preferences and checks its expiry time.
 */
package n60

import com.fin.pay.pay.model.FinPayAgreementInfo
import com.fin.pay.pay.model.FinPayEncKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayHelpersTest {
    @Test
    fun queriesAndParamsAreAppendedWithOneSeparator() {
        // appendQuery adds '&' only when the URL doesn't already end in '?' or '&', and adds '?'
        // when the URL has no query. An empty query leaves the URL unchanged, and an empty URL
        // stays empty.
        assertEquals("a?x=1&y=2", UrlUtils.appendQuery("a?x=1&", "y=2"))
        assertEquals("a?y=2", UrlUtils.appendQuery("a?", "y=2"))
        assertEquals("a?y=2", UrlUtils.appendQuery("a", "y=2"))
        assertEquals("a", UrlUtils.appendQuery("a", ""))
        assertEquals("", UrlUtils.appendQuery("", "y=2"))
        // appendQueryParam trims the URL first, and an empty key leaves the URL as it is.
        assertEquals("https://h/p?x=1&k=v", UrlUtils.appendQueryParam(" https://h/p?x=1& ", "k", "v"))
        // putParam with a null value writes the key with an empty value, so "k=" is appended.
        assertEquals("https://h/p?k=", UrlUtils.appendParams("https://h/p?", UrlUtils.putParam(null, "k", null)))
        assertEquals("https://h/p", UrlUtils.appendQueryParam(" https://h/p ", "", "v"))
        assertTrue(UrlUtils.hasParam("k", "https://h/p?x=1&k=v"))
        // hasParam needs a non-empty value, so a bare "k=" counts as absent.
        assertFalse(UrlUtils.hasParam("k", "https://h/p?k="))
    }

    @Test
    fun walletRoutesMarkWalletAndPayPages() {
        // Wallet pages are recognised by the route after '#', with or without a leading slash.
        assertTrue(UrlUtils.isWalletPage("https://h/index.html#/addBankCard"))
        assertTrue(UrlUtils.isWalletPage("https://h/index.html#cardManage"))
        assertFalse(UrlUtils.isWalletPage("https://h/index.html#/orders"))
        assertFalse(UrlUtils.isWalletPage(null))
        // isPayPageUrl also depends on the host: the same path and route on another host is not a
        // pay page.
        assertTrue(UrlUtils.isPayPageUrl("https://wallet.example/finpay/index.html#/verifyPayPwd"))
        assertFalse(UrlUtils.isPayPageUrl("https://h/finpay/index.html#/verifyPayPwd"))
    }

    @Test
    fun agreementSwitchNeedsInfoAndTheUrlExpiresAfterNinetySeconds() {
        val manager = AgreementManager()
        // Turning the switch on has no effect until agreementInfo is set, and needOpenAgreementStr
        // stays "0" meanwhile.
        manager.setAgreementSwitchValue(true)
        assertFalse(manager.isAgreementOn)
        assertEquals("0", manager.needOpenAgreementStr)
        manager.agreementInfo = FinPayAgreementInfo()
        manager.setAgreementSwitchValue(true)
        assertTrue(manager.isAgreementOn)
        manager.setAgreementSwitch(false)
        assertEquals(0, manager.agreementSwitch)

        manager.setUrl("https://h/agreement")
        assertEquals("https://h/agreement", manager.getUrl())
        // Moving urlTime back by more than expireMillis makes getUrl return null, as if that much
        // time had passed since setUrl.
        manager.urlTime -= AgreementManager.expireMillis + 1
        assertNull(manager.getUrl())
        manager.setUrl("https://h/agreement")
        // clear drops the stored URL as well.
        manager.clear()
        assertNull(manager.getUrl())
    }

    @Test
    fun encryptionKeyIsStoredAndItsExpiryChecked() {
        val cache = EncKeyCache(RuntimeEnvironment.getApplication())
        // With nothing stored, loadKey gives null and the key counts as expired.
        assertNull(cache.loadKey())
        assertTrue(cache.isExpired)
        // key_expire_time is a string of epoch milliseconds, so a time one minute ahead is not
        // expired.
        cache.saveKey(FinPayEncKey().apply { key_expire_time = (System.currentTimeMillis() + 60_000).toString() })
        assertFalse(cache.isExpired)
        // After saving null, the key still reads as not expired.
        cache.saveKey(null)
        assertFalse(cache.isExpired)
        cache.saveKey(FinPayEncKey().apply { key_expire_time = (System.currentTimeMillis() - 1).toString() })
        assertTrue(cache.isExpired)
        assertTrue(EncKeyCache(RuntimeEnvironment.getApplication()).isExpired)
    }
}
