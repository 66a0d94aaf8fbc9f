/*
 * Shows a bottom-anchored dialog whose columns are cascading wheels. Callers set the header,
 * bottom bar, style and providers before the view is created. onCreateView then builds one
 * PickerView per provider and fills the wheels in order. Each provider receives the items chosen
 * in the earlier columns, so turning a wheel refills every column to its right.
 */
package picker

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.R

/**
 * A dialog at the bottom of the screen with a header, one wheel column per data provider (each
 * item shows as its toString()) and a bottom bar; [performConfirm] hands the chosen items to
 * [notifySelected].
 */
abstract class BasePickerDialog<T> : DialogFragment() {

    protected lateinit var contentView: View
        private set

    var pickerViews: List<PickerView>? = null
        private set

    /**
     * These are read only in onCreateView, so setting them later has no effect until the view is
     * created again.
     */
    private var headerView: View? = null
    private var bottomView: View? = null
    private var style: PickerDialogStyle? = null
    private var providers: List<ColumnDataProvider<T>> = emptyList()
    /**
     * Holds the items each column currently shows, index-aligned with pickerViews, and fillColumns
     * keeps it in step with the wheels.
     */
    private val columns = mutableListOf<List<T>>()

    fun setHeaderView(view: View) {
        headerView = view
    }

    fun setBottomView(view: View) {
        bottomView = view
    }

    fun setDialogStyle(style: PickerDialogStyle) {
        this.style = style
    }

    fun setDataProviders(vararg providers: ColumnDataProvider<T>) {
        this.providers = providers.toList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentView = inflater.inflate(R.layout.hh_picker_dialog, container, false)
        addInto(R.id.picker_header, headerView)
        addInto(R.id.picker_bottom, bottomView)
        // A background resource wins over the colour and radius; a backgroundRes of 0 gives a
        // rounded solid shape.
        style?.let { style ->
            if (style.backgroundRes != 0) {
                contentView.setBackgroundResource(style.backgroundRes)
            } else {
                contentView.background = GradientDrawable().apply {
                    setColor(style.backgroundColor)
                    cornerRadius = style.cornerRadius.toFloat()
                }
            }
        }
        val container = contentView.findViewById<LinearLayout>(R.id.time_picker)
        columns.clear()
        pickerViews = providers.mapIndexed { column, _ ->
            PickerView(inflater.context).also { picker ->
                picker.setOnValueChangedListener { _, _, _ -> fillColumns(column + 1) }
                container.addView(picker)
            }
        }
        fillColumns(0)
        adjustPickerLayout()
        return contentView
    }

    /** Gives the columns equal widths across the picker area. */
    open fun adjustPickerLayout() {
        pickerViews?.forEach {
            it.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    fun getSelectedIndices(): IntArray = pickerViews?.map { it.value }?.toIntArray() ?: IntArray(0)

    /** Hands the item chosen in each column, and its index, to [notifySelected]. */
    fun performConfirm() {
        val indices = getSelectedIndices()
        // Columns whose index has no item are dropped, so the item list can be shorter than
        // indices; an empty second column gives one item with two indices.
        notifySelected(columns.mapIndexedNotNull { i, items -> items.getOrNull(indices[i]) }.toMutableList(), indices)
    }

    abstract fun notifySelected(columnData: MutableList<T>?, columnIndex: IntArray?)

    /** Fills the columns from column on with their providers' items. */
    private fun fillColumns(column: Int) {
        val pickers = pickerViews ?: return
        // Drops the lists from column on, so the loop can append fresh ones in order.
        while (columns.size > column) columns.removeAt(columns.size - 1)
        for (i in column until pickers.size) {
            // Column 0 gets null, and column i gets the items now selected in columns 0 to i-1,
            // read from the lists just rebuilt.
            val chosen = if (i == 0) null else columns.mapIndexedNotNull { c, items -> items.getOrNull(pickers[c].value) }
            val items = providers[i].provideData(chosen)
            columns.add(items)
            pickers[i].setItems(items.map { it.toString() })
        }
    }

    private fun addInto(containerId: Int, view: View?) {
        view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        contentView.findViewById<ViewGroup>(containerId).addView(view)
    }
}
