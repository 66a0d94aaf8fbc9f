/*
 * Tests ThirdPartyLoginManager and AbsThirdPartyLoginBase. Providers are registered in a static
 * list, looked up by enabled name, and pruned by refreshEnabledList. A provider reports each
 * result to the listener it was handed and to the manager's log listener. ThirdTrackUtil sends its
 * kept parameters to both onTrack methods of the track listener off the caller's thread. The
 * manager's state is static, so reset() clears it before each test.
 */
package com.didi.thirdpartylogin.base

import android.app.Activity
import android.content.Intent
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A provider that hands each login's listener to the base and answers nothing by itself. */
class TestLogin(private val name: String, private val enabled: Boolean = true) : AbsThirdPartyLoginBase(name) {
    override fun getName() = name
    override fun getKey() = "key_$name"
    override fun isEnabled() = enabled
    override fun login(activity: Activity?, listener: ThirdPartyLoginListener?) {
        // Keeps the listener in the base class field, which is what notifySuccess and
        // notifyFailure report to.
        this.listener = listener
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}

/**
 * Records each callback as a line of text so a test can compare the order and content of results.
 */
class RecordingLoginListener : ThirdPartyLoginListener {
    val results = mutableListOf<String>()
    override fun onSuccess(thirdPartyName: String, authorizeCode: String) {
        results += "success $thirdPartyName $authorizeCode"
    }
    override fun onSuccess(thirdPartyLoginResp: ThirdPartyLoginResp) {
        results += "one-key success"
    }
    override fun onFailure(e: Exception?) {
        results += "failure $e"
    }
}

@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginManagerTest {
    /**
     * Collects every line sent to the manager's log listener.
     */
    private val logs = mutableListOf<String>()

    @Before
    fun reset() {
        // The manager's fields are static and would otherwise carry providers and listeners over
        // between tests.
        ThirdPartyLoginManager.loginList = null
        ThirdPartyLoginManager.trackListener = null
        ThirdPartyLoginManager.setLogListener { logs += it }
    }

    @Test
    fun aRegisteredProviderReportsOneResultToItsListener() {
        // Adding a provider logs "addThirdPartyLogin :" followed by its name.
        ThirdPartyLoginManager.addLogin(TestLogin("google"))
        val listener = RecordingLoginListener()
        val login = ThirdPartyLoginManager.getLoginByName("google")
        // The activity is only passed along and never set up. TestLogin only keeps the listener.
        login.login(Robolectric.buildActivity(Activity::class.java).get(), listener)

        login.notifySuccess("google", "code-1")
        // After a success, a later failure does not reach the listener, but it is still logged
        // with its exception text.
        login.notifyFailure(IllegalStateException("late"))

        assertEquals(listOf("success google code-1"), listener.results)
        assertEquals(
            listOf("addThirdPartyLogin :google", "google获取成功", "google获取失败java.lang.IllegalStateException: late"),
            logs
        )
    }

    @Test
    fun trackingRunsBothTrackCallsOffTheCallersThreadWithTheKeptParams() {
        val calls = mutableListOf<String>()
        val done = CountDownLatch(2)
        val caller = Thread.currentThread()
        ThirdPartyLoginManager.setTrackListener(object : ThirdPartyLoginTrackListener {
            override fun onEvent(eventId: String, thirdLogin: AbsThirdPartyLoginBase) {}
            override fun onTrack(thirdLogin: AbsThirdPartyLoginBase, eventId: String, params: Map<String, Any>) {
                // Each entry records whether the call ran on a thread other than the test's.
                calls += "$eventId $params ${Thread.currentThread() != caller}"
                done.countDown()
            }
            override fun onTrack(thirdLogin: AbsThirdPartyLoginBase, eventName: String, category: String?, params: Map<String, Any>) {
                calls += "$eventName/$category $params ${Thread.currentThread() != caller}"
                done.countDown()
            }
        })

        // The empty key and the null value are dropped, so only cost=12 reaches the listener.
        ThirdTrackUtil(ThirdTrackConstants.PUB_PASSPORT_PRENUMBER_BT, ThirdTrackConstants.CLICK)
            .put(ThirdTrackConstants.COST, 12).put("", 1).put(ThirdTrackConstants.ERRNO, null)
            .track(TestLogin("oneKey"))

        // Both onTrack calls run on another thread, so the test waits for both before comparing.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // The call with the category is expected first, followed by the call with only the event
        // id, with the same parameters.
        assertEquals(
            listOf("pub_passport_prenumber_bt/click {cost=12} true", "pub_passport_prenumber_bt {cost=12} true"),
            calls
        )
    }

    @Test
    fun lookupsSkipDisabledProvidersAndRefreshDropsThem() {
        val disabled = TestLogin("line", enabled = false)
        val enabled = TestLogin("line")
        // A provider that is disabled does not count as an enabled login.
        ThirdPartyLoginManager.addLogin(disabled)
        assertFalse(ThirdPartyLoginManager.hasEnabledLogin())
        ThirdPartyLoginManager.addLogin(enabled)
        val before = ThirdPartyLoginManager.getLoginList()

        // The lookup passes over the disabled provider with the same name and returns the enabled
        // one.
        assertSame(enabled, ThirdPartyLoginManager.getLoginByName("line"))
        // An empty name matches no provider.
        assertNull(ThirdPartyLoginManager.getLoginByName(""))
        assertTrue(ThirdPartyLoginManager.hasEnabledLogin())
        ThirdPartyLoginManager.refreshEnabledList()
        assertEquals(listOf(enabled), ThirdPartyLoginManager.getLoginList())
        // refreshEnabledList sets a new list holding only the enabled providers, rather than
        // changing the old list in place.
        assertNotSame(before, ThirdPartyLoginManager.getLoginList())
    }

    @Test
    fun harmlessMistakesAreLoggedOrIgnored() {
        // Adding null only logs "addThirdPartyLogin is null " and leaves the list null.
        ThirdPartyLoginManager.addLogin(null)
        // A null log listener is ignored, so the one set in reset() keeps receiving lines.
        ThirdPartyLoginManager.setLogListener(null)
        val listener = RecordingLoginListener()
        val login = TestLogin("wechat")
        login.login(null, listener)
        // A null exception still reaches the listener as null and is logged without any exception
        // text.
        login.notifyFailure(null)

        assertNull(ThirdPartyLoginManager.getLoginList())
        assertEquals(listOf("failure null"), listener.results)
        assertEquals(listOf("addThirdPartyLogin is null ", "wechat获取失败"), logs)
    }
}
