package com.peltelin.driver

import android.app.Activity
import android.os.Bundle
import o80.ActivityStartBinding
import o80.SplashBinding

/** The launcher: the start screen, with the splash screen inside it. */
class StartActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = ActivityStartBinding.inflate(layoutInflater)
        SplashBinding.inflate(layoutInflater, start.root, true)
        setContentView(start.root)
    }
}
