/*
 * Renders the launcher screen for inspection and asserts nothing. It resolves the launcher
 * activity through the package manager and takes the activity through setup. It then prints the
 * texts of shown views depth-first and draws the decor view into an ARGB_8888 bitmap saved as a
 * PNG. Native graphics mode and the 360×640 dp xhdpi qualifiers fix what is drawn; at two pixels
 * per dp the screen is 720 px wide.
 */
package com.peltelin.driver

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in Robolectric as Android does (the manifest's Application, then the launcher
 * activity), prints the screen's visible texts and writes it to target/screen.png.
 * Run: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Loading the class by the name in the launch intent makes this follow whatever the
        // manifest marks as launcher; asSubclass throws at once if that class is not an Activity.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        val root = activity.window.decorView
        println("Application: ${app.javaClass.name}, activity: ${activity.javaClass.name}")
        printTexts(root)
        // The bitmap takes the decor view's laid-out size; if the view had no layout, a zero width
        // or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = File("target/screen.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A hidden view returns before its children are visited, so whole hidden subtrees are
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
