/*
 * Checks that an ActionDialog shown through the fragment manager still lists both of its texts
 * after the activity is recreated, by reading the items of the restored AlertDialog's list.
 */
package actiondialog

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionDialogTest {
    @Test
    fun theMenuKeepsItsTwoActionsWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ActionDialog.Builder().setFirstText(android.R.string.copy).setSecondText(android.R.string.paste).build()
            .show(screen.get().supportFragmentManager, "menu")
        // Idling the main looper runs the pending fragment transaction, so the dialog exists
        // before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // The fragment is looked up again by its tag, because recreation restores a new instance.
        val menu = (screen.get().supportFragmentManager.findFragmentByTag("menu") as ActionDialog).dialog as AlertDialog
        val items = menu.listView.adapter
        assertEquals(listOf("Copy", "Paste"), (0 until items.count).map { items.getItem(it).toString() })
    }
}
