package picker

import android.graphics.Color

/**
 * The look of a picker dialog: a background drawable ([backgroundRes], 0 for none), else a
 * [backgroundColor] with corners of [cornerRadius] px.
 */
class PickerDialogStyle {
    var backgroundRes = 0
    var backgroundColor = Color.WHITE
    var cornerRadius = 0
}
