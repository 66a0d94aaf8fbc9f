package picker

import android.content.Context
import android.widget.NumberPicker

/**
 * A column of a picker dialog: a wheel of its items' texts.
 */
class PickerView(context: Context) : NumberPicker(context) {

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setItems(texts: List<String>) {
        displayedValues = null
        minValue = 0
        maxValue = maxOf(texts.size - 1, 0)
        displayedValues = texts.takeIf { it.isNotEmpty() }?.toTypedArray()
        wrapSelectorWheel = false
    }

    fun scrollToIndex(index: Int) {
        value = index.coerceIn(minValue, maxValue)
    }
}
