/*
 * Checks that the application Robolectric creates is DriverApplication and is the same object as
 * appContext. It then checks that StartActivity, built from the launch intent, shows the splash ad
 * image, its text, the link row and the link icon, labelled "Skip" and "Learn more".
 */
package com.peltelin.driver

import android.view.View
import android.widget.TextView
import com.didi.sdk.tools.utils.ktx.appContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @Test
    fun launcherShowsTheSplashScreen() {
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        assertSame(app, appContext)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        for (id in intArrayOf(R.id.splash_ad_img, R.id.splash_ad_tv, R.id.splash_link_Ll, R.id.splash_link_icon)) {
            // isShown is true only if the view and every ancestor are visible and attached, so
            // this also checks the containers are not hidden.
            assertTrue(activity.findViewById<View>(id)!!.isShown)
        }
        assertEquals("Skip", activity.findViewById<TextView>(R.id.splash_jump_tv)!!.text.toString())
        assertEquals("Learn more", activity.findViewById<TextView>(R.id.splash_link_tv)!!.text.toString())
    }
}
