/*
 * Carries the window size and cancel rules of a DialogConfig into a DialogFragment.
 * applyDialogConfig stores the config and sets the cancel flags at once. onStart applies the
 * config again along with the window size, so a config given before the dialog exists still takes
 * effect when the dialog is shown.
 */
package dialog

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A DialogFragment whose window size and cancelling come from a [DialogConfig].
 */
open class SimpleBaseDialogFragment : DialogFragment() {

    private var config: DialogConfig? = null

    fun applyDialogConfig(config: DialogConfig) {
        this.config = config
        isCancelable = config.cancelable
        // Before the dialog exists this call does nothing, and onStart covers that case.
        dialog?.setCanceledOnTouchOutside(config.canceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        // The window takes its size once it is shown.
        config?.let {
            // Here touch-outside cancelling is on only when both flags are set; cancelable false
            // with canceledOnTouchOutside true gives false.
            dialog?.setCanceledOnTouchOutside(it.cancelable && it.canceledOnTouchOutside)
            dialog?.window?.setLayout(it.width, it.height)
        }
    }

    class DialogConfig(
        val cancelable: Boolean,
        val canceledOnTouchOutside: Boolean,
        val width: Int,
        val height: Int,
    ) {
        /**
         * Any value left unset means cancelable, cancelled on an outside touch, and wrap-content
         * width and height.
         */
        class Builder {
            private var cancelable = true
            private var canceledOnTouchOutside = true
            private var width = ViewGroup.LayoutParams.WRAP_CONTENT
            private var height = ViewGroup.LayoutParams.WRAP_CONTENT

            fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

            fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

            fun setWidth(width: Int) = apply { this.width = width }

            fun setHeight(height: Int) = apply { this.height = height }

            fun build() = DialogConfig(cancelable, canceledOnTouchOutside, width, height)
        }
    }
}
