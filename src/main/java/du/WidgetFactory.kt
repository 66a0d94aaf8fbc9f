/*
 * Contract for building a widget from a context and a dim-enable flag.
 */
package du

import android.content.Context

interface WidgetFactory {
    fun create(context: Context, dimEnable: Boolean): Widget
}
