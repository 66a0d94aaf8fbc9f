package com.peltelin.driver

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import elvolor.LaunchPerformance
import o80.ActivityStartBinding
import o80.SplashBinding

/** The launcher: the start screen, with the splash screen inside it. */
class StartActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = ActivityStartBinding.inflate(layoutInflater)
        SplashBinding.inflate(layoutInflater, start.root, true)
        setContentView(start.root)
        if (savedInstanceState == null) {
            // The launch ends once this first screen is shown, with it as the launch's page.
            LaunchPerformance.setPageProvider { mapOf<String, Any>("launch_page" to localClassName) }
            start.root.post { LaunchPerformance.finishLaunch() }
        }
    }
}
