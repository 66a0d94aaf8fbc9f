package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.setTextOrHide
import com.google.gson.Gson
import com.peltelin.driver.R

/**
 * The app's common dialog for the host dialog service: the info's title and message, and one
 * button for each of its buttons, which opens the button's page (when it has one) and closes the
 * dialog. The info is kept in the arguments, so the dialog is made again after the screen is
 * recreated.
 */
class CommonDialogFragment() : DialogFragment() {

    constructor(info: DialogServiceProvider.DialogInfo) : this() {
        arguments = Bundle().apply { putString("info", Gson().toJson(info)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val info = Gson().fromJson(requireArguments().getString("info"), DialogServiceProvider.DialogInfo::class.java)
        val root = inflater.inflate(R.layout.hh_common_dialog, container, false)
        root.findViewById<TextView>(R.id.common_dialog_title).setTextOrHide(info.title)
        root.findViewById<TextView>(R.id.common_dialog_content).setTextOrHide(info.content)
        val buttons = root.findViewById<LinearLayout>(R.id.common_dialog_buttons)
        info.button.orEmpty().forEach { button ->
            val view = inflater.inflate(R.layout.hh_common_dialog_button, buttons, false) as TextView
            view.text = button.text
            view.setOnClickListener {
                button.url?.takeIf { it.isNotEmpty() }?.let { BrowserLauncher.getInstance().openUrl(requireContext(), it) }
                dismiss()
            }
            buttons.addView(view)
        }
        return root
    }
}
