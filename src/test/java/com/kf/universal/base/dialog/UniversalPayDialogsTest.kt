/*
 * Shows UniversalPayCommonDialog and UniversalPayErrorDialog on a FragmentActivity and checks
 * their texts, buttons and dismissal. The common dialog fills its title, detail and button, and
 * hides the title when none is set. It closes from its button, after running the listener, or from
 * its close view. The error dialog shows the message and puts cancelBtn in the button slot when
 * both buttons are given. When no button is given, it adds a "Confirm" button that just closes.
 */
package com.kf.universal.base.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.onecar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UniversalPayDialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(dialog: UniversalPayCommonDialog): View {
        // showNow commits the transaction immediately, so the dialog and its view exist when this
        // returns; every dialog uses the tag "pay", which closed looks up.
        dialog.showNow(activity.supportFragmentManager, "pay")
        assertTrue(dialog.dialog!!.isShowing)
        return dialog.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun closed(dialog: UniversalPayCommonDialog) {
        // Dismissal may leave its removal transaction pending, so pending transactions are run
        // before checking that the tag is gone.
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("pay"))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun commonDialogShowsItsTextsAndItsButtonRunsTheListenerAndCloses() {
        val clicks = mutableListOf<View>()
        val dialog = UniversalPayCommonDialog().apply {
            setTitle("Pay failed")
            setDetail("Try another card")
            // The listener receives the clicked view; collecting the views counts calls, so a
            // double invocation would show.
            setButton("OK") { clicks += it }
        }
        val root = show(dialog)
        assertEquals("Pay failed", root.text(R.id.universal_common_dialog_title))
        assertEquals("Try another card", root.text(R.id.universal_common_dialog_detail))
        root.findViewById<View>(R.id.universal_common_dialog_btn)!!.performClick()
        assertEquals(1, clicks.size)
        closed(dialog)
    }

    @Test
    fun commonDialogWithoutTitleShowsOnlyTheDetailAndClosesFromTheCloseView() {
        val dialog = UniversalPayCommonDialog().apply { setDetail("Paid") }
        val root = show(dialog)
        assertEquals(View.GONE, root.findViewById<View>(R.id.universal_common_dialog_title)!!.visibility)
        root.findViewById<View>(R.id.universal_common_dialog_close)!!.performClick()
        closed(dialog)
    }

    @Test
    fun errorDialogPrefersTheCancelButtonOverTheConfirmButton() {
        val pressed = mutableListOf<String>()
        val error = ErrorMessage().apply {
            message = "Card declined"
            // Both buttons get distinct labels and listeners so the test can tell which one took
            // the single button slot.
            cancelBtn = ErrorMessage.ErrorButton().apply { text = "Cancel"; listener = View.OnClickListener { pressed += "cancel" } }
            confirmBtn = ErrorMessage.ErrorButton().apply { text = "Retry"; listener = View.OnClickListener { pressed += "confirm" } }
        }
        val dialog = UniversalPayErrorDialog().apply { showError(error) }
        val root = show(dialog)
        assertEquals("Card declined", root.text(R.id.universal_common_dialog_detail))
        assertEquals("Cancel", root.text(R.id.universal_common_dialog_btn))
        root.findViewById<View>(R.id.universal_common_dialog_btn)!!.performClick()
        // Only the cancel listener ran; the confirm listener never did.
        assertEquals(listOf("cancel"), pressed)
        closed(dialog)
    }

    @Test
    fun errorDialogWithoutButtonsGetsADismissingConfirmButton() {
        // Only a message, no buttons, which forces the dialog to supply its own.
        val dialog = UniversalPayErrorDialog().apply { showError(ErrorMessage().apply { message = "Network error" }) }
        val root = show(dialog)
        assertEquals("Confirm", root.text(R.id.universal_common_dialog_btn))
        root.findViewById<View>(R.id.universal_common_dialog_btn)!!.performClick()
        closed(dialog)
    }
}
