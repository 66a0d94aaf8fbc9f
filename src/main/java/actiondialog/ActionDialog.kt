/*
 * A DialogFragment that Builder fills by writing two string resource ids and a listener straight
 * into one instance. onCreateDialog turns the ids into a two-item list. The ids survive recreation
 * through the saved-state bundle. The listener is kept only in a field, so a recreated dialog has
 * none, and the safe calls then do nothing on a tap.
 */
package actiondialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A menu of two actions, each handed to the listener with the dialog; Cancel closes it. */
class ActionDialog : DialogFragment() {
    interface Listener {
        fun onFirstClick(dialog: DialogFragment)
        fun onSecondClick(dialog: DialogFragment)
    }

    /**
     * String resource ids that start at 0; getString(0) in onCreateDialog throws, so the builder
     * must set both before the dialog is shown.
     */
    private var firstText = 0
    private var secondText = 0
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Keeps the current value when a key is absent from the bundle.
            firstText = savedInstanceState.getInt("firstText", firstText)
            secondText = savedInstanceState.getInt("secondText", secondText)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("firstText", firstText)
        outState.putInt("secondText", secondText)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(firstText), getString(secondText))) { _, which ->
                if (which == 0) listener?.onFirstClick(this) else listener?.onSecondClick(this)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    class Builder {
        private val dialog = ActionDialog()

        fun setFirstText(textId: Int) = apply { dialog.firstText = textId }
        fun setSecondText(textId: Int) = apply { dialog.secondText = textId }
        fun setListener(listener: Listener) = apply { dialog.listener = listener }
        // Returns the same instance each time, so one Builder yields only one dialog.
        fun build(): ActionDialog = dialog
    }
}
