/*
 * Checks the permission helpers: tip texts read from resources, and SystemPermissionChecker's
 * request and queued-check flows driven through activities. Every outcome reaches one shared
 * callback that appends granted N or denied N to outcomes, where N is the request code, so the
 * tests compare that list. Each test runs on a new instance, so outcomes starts empty.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionApi
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app label, which the app-name tips and PermissionAppNameProvider are expected to use.
     */
    private val appName = app.applicationInfo.loadLabel(app.packageManager).toString()
    private val outcomes = mutableListOf<String>()
    private val callback = object : PermissionApi.PermissionCallback {
        override fun onGranted(request: PermissionApi.PermissionRequest) { outcomes += "granted ${request.requestCode}" }
        override fun onDenied(request: PermissionApi.PermissionRequest) { outcomes += "denied ${request.requestCode}" }
    }

    @Test
    fun tipTextsComeFromTheResourcesWithTheAppNameWhereTheyAskForIt() {
        // The notification tip has the app name filled in, while the camera title is compared with
        // its resource unchanged.
        assertEquals("$appName uses notifications to tell you of new orders and messages.", HHPermissionConstants.notificationPermissionTipsWindowContent())
        assertEquals(app.getString(R.string.kf_camera_permission_tips_dialog_title), KFPermissionConstants.cameraPermissionTipsDialogTitle())
        assertEquals(app.getString(R.string.hh_mic_permission_tips_window_title), R.string.hh_mic_permission_tips_window_title.getStringOrEmpty())
        // Resource id 0 gives an empty string.
        assertEquals("", 0.getStringOrEmpty())
        assertEquals(appName, PermissionAppNameProvider())
        assertSame(app.resources, PermissionResourcesProvider())
    }

    @Test
    fun aDeniedRequestIsReportedAndRecorded() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // No permission has been granted in this environment, so CAMERA starts out missing.
        assertTrue(!SystemPermissionChecker.hasPermissions(activity, arrayOf(Manifest.permission.CAMERA)))

        SystemPermissionChecker.requestPermission(activity, PermissionApi.PermissionRequest(7, Manifest.permission.CAMERA), callback)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The denial is fed back through the activity with the request code the checker used; the
        // callback then gets onDenied for 7, and the permission name is kept as a key in the
        // permission_denied preferences.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(listOf("denied 7"), outcomes)
        assertTrue(app.getSharedPreferences("permission_denied", Context.MODE_PRIVATE).contains(Manifest.permission.CAMERA))
    }

    @Test
    fun aRequestWithOneOfTwoPermissionsDeniedIsReportedDenied() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SystemPermissionChecker.requestPermission(activity, PermissionApi.PermissionRequest(9, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), callback)
        val asked = shadowOf(activity).lastRequestedPermission
        // One grant and one denial give a single onDenied for code 9 and no onGranted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))

        assertEquals(listOf("denied 9"), outcomes)
    }

    @Test
    fun aQueuedCheckIsAnsweredOnlyAfterTheAppComesBackFromTheBackground() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The queued check is not answered now; RECORD_AUDIO is granted afterwards, so the
        // eventual answer is granted 8.
        SystemPermissionChecker.queueCheckOnStart(controller.get(), PermissionApi.PermissionRequest(8, Manifest.permission.RECORD_AUDIO), callback)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        // A second started activity keeps the app in the foreground while the first one is cycled,
        // and the empty outcomes show that cycle does not answer the queued check.
        val other = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.pause().stop().restart().resume()
        assertEquals(emptyList<String>(), outcomes)

        other.pause().stop()
        // Once the other activity has stopped, cycling the first takes the app to the background
        // and back; the extra cycle after it adds no second outcome, so the check is answered
        // once.
        controller.pause().stop().restart().resume()
        controller.pause().stop().restart().resume()
        assertEquals(listOf("granted 8"), outcomes)
    }
}
