/*
 * Builds a dialog from the host DialogServiceProvider.DialogInfo using Tools.createDialogFragment
 * and shows it in a FragmentActivity. It checks the title, the buttons and what a button click
 * does. A second test checks that the CommonDialogFragment still shows its title after the
 * activity is recreated.
 */
package dialog

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.Tools
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {
    @Test
    fun theHostDialogServiceMakesTheAppsDialogAndAButtonOpensItsPageAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val info = DialogServiceProvider.DialogInfo().apply {
            title = "Order cancelled"
            content = "The passenger cancelled the trip"
            // The first button carries a URL and the second has none, so the buttons can be told
            // apart by their behaviour.
            button = listOf("Details" to "https://details", "OK" to null).map { (text, url) ->
                DialogServiceProvider.DialogInfo.DialogButtonInfo().apply { this.text = text; this.url = url }
            }.toMutableList()
        }

        val dialog = Tools.createDialogFragment(activity, info)!!
        dialog.show(activity.supportFragmentManager, "common")
        // The fragment transaction commits only when the looper runs, so the dialog's view exists
        // only after idle().
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals("Order cancelled", root.findViewById<TextView>(R.id.common_dialog_title).text.toString())
        val buttons = root.findViewById<LinearLayout>(R.id.common_dialog_buttons)
        // Buttons appear in the same order as the list in DialogInfo.
        assertEquals(listOf("Details", "OK"), (0 until buttons.childCount).map { (buttons.getChildAt(it) as TextView).text.toString() })
        buttons.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking "Details" starts an activity whose data is the button's URL, and the dialog is
        // then removed.
        assertEquals("https://details", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theDialogIsMadeAgainWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val info = DialogServiceProvider.DialogInfo().apply { title = "Order cancelled" }
        Tools.createDialogFragment(controller.get(), info)!!.show(controller.get().supportFragmentManager, "common")
        shadowOf(Looper.getMainLooper()).idle()

        // Recreating the activity destroys the fragment and restores it from the fragment manager
        // under the same tag.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = controller.get().supportFragmentManager.findFragmentByTag("common") as CommonDialogFragment
        // The restored dialog still shows the title from the original DialogInfo.
        assertEquals("Order cancelled", dialog.requireView().findViewById<TextView>(R.id.common_dialog_title).text.toString())
    }
}
