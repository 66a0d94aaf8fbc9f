/*
 * Drives UniversalVerifyActivity with a VerifyParam extra and reads back the result it sets.
 * Confirming on channel 3 returns code 2 with error code -5, or code 1 with the auth code once
 * UniversalVerifyView.grantedAuthCode is set. Back returns code 2 with error code -2 and finishes
 * at once. A missing param shows a toast and closes. After a confirm, or with missing params, the
 * page finishes only once an exit animation has run, which the helpers allow by advancing the main
 * looper. A setting in the "apollo" preferences selects the V1 view.
 */
package com.kf.universal.auth.feature.verify.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.kf.universal.auth.feature.verify.view.UniversalVerifyView
import com.kf.universal.auth.feature.verify.view.UniversalVerifyViewV1
import com.kf.universal.open.param.VerifyParam
import com.kf.universal.pay.onecar.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UniversalVerifyActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun resetChannel() {
        // grantedAuthCode lives on UniversalVerifyView rather than on one instance, so it is
        // cleared after each test to keep a granted code from leaking into the next.
        UniversalVerifyView.grantedAuthCode = null
    }

    private fun open(channelId: Int?): UniversalVerifyActivity {
        val intent = Intent(app, UniversalVerifyActivity::class.java)
        // With a null channel no extra is put, which is how the missing-params test reaches the
        // null-VerifyParam path.
        if (channelId != null) intent.putExtra("universal_pay_params", VerifyParam().apply { this.channelId = channelId })
        return Robolectric.buildActivity(UniversalVerifyActivity::class.java, intent).setup().get()
    }

    private fun confirm(activity: Activity) {
        // Walks container, its first child, then that child's first child to reach the panel
        // holding the title at index 0 and the button at index 1; any change to that nesting
        // breaks these indexes.
        val panel = (activity.findViewById<ViewGroup>(R.id.universal_verify_activity_container)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("Verify payment channel 3", (panel.getChildAt(0) as TextView).text.toString())
        (panel.getChildAt(1) as Button).apply { assertEquals("Confirm", text.toString()) }.performClick()
    }

    private fun closesAfterExitAnimation(activity: UniversalVerifyActivity) {
        // One second of looper time covers the exit animation; after it the page is finishing and
        // the mask is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.universal_verify_mask)!!.visibility)
    }

    /**
     * Every path is expected to set RESULT_OK, so outcomes differ only in the code extra and the
     * extras beside it.
     */
    private fun result(activity: Activity): Intent = shadowOf(activity).resultIntent.also {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun channelRefusesAndThePageReturnsTheErrorCode() {
        val activity = open(3)
        assertSame(UniversalVerifyView::class.java, activity.view.javaClass)
        assertTrue((activity.view as View).isShown)
        confirm(activity)
        val result = result(activity)
        assertEquals(2, result.getIntExtra("code", 0))
        assertEquals(-5, result.getIntExtra("key_error_code", 0))
        assertEquals(3, result.getIntExtra("key_channel_id", 0))
        // The result is already set, but finishing waits for the exit animation.
        assertFalse(activity.isFinishing)
        closesAfterExitAnimation(activity)
    }

    @Test
    fun grantedChannelReturnsTheAuthCode() {
        UniversalVerifyView.grantedAuthCode = "auth-1"
        val activity = open(3)
        confirm(activity)
        val result = result(activity)
        assertEquals(1, result.getIntExtra("code", 0))
        assertEquals("auth-1", result.getStringExtra("key_auth_code"))
        assertEquals(3, result.getIntExtra("key_channel_id", 0))
    }

    @Test
    fun backReturnsTheCancelCodeAndCloses() {
        val activity = open(7)
        activity.onBackPressed()
        val result = result(activity)
        assertEquals(2, result.getIntExtra("code", 0))
        assertEquals(-2, result.getIntExtra("key_error_code", 0))
        assertEquals(7, result.getIntExtra("key_channel_id", 0))
        // Unlike confirm, back finishes without waiting for an animation.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingParamsShowAToastAndClose() {
        val activity = open(null)
        assertEquals("参数错误(VerifyParam is null)", ShadowToast.getTextOfLatestToast())
        closesAfterExitAnimation(activity)
    }

    @Test
    fun verifyVersionSettingPicksTheV1View() {
        // commit writes at once, so the value is in place when the activity reads it; version 1
        // inside params is expected to select UniversalVerifyViewV1.
        app.getSharedPreferences("apollo", Context.MODE_PRIVATE).edit()
            .putString("universal_pay_verify_version", """{"allow":true,"params":{"version":1}}""").commit()
        assertTrue(open(3).view is UniversalVerifyViewV1)
    }
}
