/*
 * Shows OrderSortTypeDialog with three sort types in a single picker, scrolls it with
 * setSelection, and confirms or cancels. It checks what reaches OnSortTypeSelectedListener and
 * where the picker starts when the dialog is shown again.
 */
package dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderSortTypeDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val types = listOf(OrderSelectorSortType(1, "Nearest"), OrderSelectorSortType(2, "Newest"), OrderSelectorSortType(3, "Highest fare"))
    private val chosen = mutableListOf<Pair<String, Int>>()
    private val listener = object : OrderSortTypeDialog.OnSortTypeSelectedListener {
        // Records each choice as the chosen name and its index, so the tests can check both.
        override fun onItemSelected(item: OrderSelectorSortType, index: Int): Any = chosen.add(item.name to index)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks a button in the dialog and idles, so that the listener call and the dismissal finish.
     */
    private fun tap(dialog: OrderSortTypeDialog, id: Int) {
        dialog.requireView().findViewById<TextView>(id).performClick()
        idle()
    }

    @Test
    fun theDriverScrollsToASortTypeAndConfirmsIt() {
        val dialog = OrderSortTypeDialog.show(activity.supportFragmentManager, types, listener)
        idle()
        val view = dialog.requireView()
        assertEquals("Sort orders by", view.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("Confirm", view.findViewById<TextView>(R.id.confirmBtn).text.toString())
        // The picker shows the type names in list order.
        assertEquals(listOf("Nearest", "Newest", "Highest fare"), dialog.pickerViews!!.single().displayedValues.toList())

        dialog.setSelection(2)
        tap(dialog, R.id.confirmBtn)

        // Confirming after setSelection(2) reports "Highest fare" with index 2 and closes the
        // dialog.
        assertEquals(listOf("Highest fare" to 2), chosen)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun cancellingDropsTheScrollAndTheNextShowingStartsWhereItOpened() {
        // Built directly instead of through show, so that a selection can be set before the dialog
        // is first shown.
        val dialog = OrderSortTypeDialog(listener).apply { setDataList(types) }
        dialog.setSelection(1)
        dialog.show(activity.supportFragmentManager, "sort")
        idle()
        // The selection set before showing (1) is the one the picker opens on.
        assertEquals(1, dialog.getSelectedIndices()[0])
        dialog.setSelection(2)
        // Scrolling to 2 and then cancelling reports nothing to the listener.
        tap(dialog, R.id.cancelBtn)
        assertEquals(emptyList<Pair<String, Int>>(), chosen)

        // Shown again, the picker starts back at 1, not at the cancelled 2, so confirming gives
        // "Newest" with index 1.
        dialog.show(activity.supportFragmentManager, "sort")
        idle()
        tap(dialog, R.id.confirmBtn)
        assertEquals(listOf("Newest" to 1), chosen)
    }
}
