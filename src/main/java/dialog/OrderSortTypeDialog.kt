/*
 * A picker dialog lets the user choose one order sort type from a single scrolling column. The
 * init block builds the title header, the cancel and confirm buttons and the rounded background.
 * setDataList feeds the column, and the companion show creates, fills and displays the dialog in
 * one call. The confirm button calls performConfirm, and notifySelected passes the first column's
 * item and index to the listener. An index requested before the dialog is visible is held in
 * mTempSelectIndex and applied after the view is created.
 */
package dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.foundation.tools.getDimensionPx
import com.didi.sdk.foundation.tools.getResString
import com.didi.sdk.foundation.tools.inflateView
import com.didi.sdk.tools.widgets.KfTextView
import picker.BasePickerDialog
import picker.ColumnDataProvider
import picker.PickerDialogStyle
import widget.ViewStyleHelper

internal class OrderSortTypeDialog(
    private var selectedListener: OnSortTypeSelectedListener? = null,
) : BasePickerDialog<OrderSelectorSortType>(), View.OnClickListener {

    /**
     * The index in effect when the view was created, which cancel restores as the pending index.
     */
    private var mInitSelectIndex: Int? = null

    /**
     * Pending index waiting for the picker views to exist; null means nothing is pending.
     */
    private var mTempSelectIndex: Int? = null

    private val mCancelBtn: KfTextView

    private val mConfirmBtn: KfTextView

    fun setSelectedListener(selectedListener: OnSortTypeSelectedListener?) {
        this.selectedListener = selectedListener
    }

    /** @see BasePickerDialog.adjustPickerLayout */
    override fun adjustPickerLayout() {
        val pickerContainer = contentView.findViewById<View>(R.id.time_picker)
        if (pickerContainer is ViewGroup) {
            val layoutParams = pickerContainer.layoutParams
            // Sets a fixed height on the picker container before the base class adjusts the rest
            // of the layout.
            layoutParams.height = getDimensionPx(R.dimen._167_5_dp)
            pickerContainer.layoutParams = layoutParams
        }
        super.adjustPickerLayout()
    }

    init {
        // 设置头部View
        val header = inflateView(R.layout.hh_orderselector_layout_order_sort_type_dialog_header, null, false).also {
            it.findViewById<KfTextView>(R.id.titleView).text =
                getResString(R.string.hh_orderselector_pls_select_order_rank_type)
        }
        setHeaderView(header)

        // 设置底部取消确认按钮
        val bottom = inflateView(R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom, null, false)

        mCancelBtn = bottom.findViewById(R.id.cancelBtn)
        mCancelBtn.setOnClickListener(this)
        ViewStyleHelper.applyBackground(mCancelBtn, R.drawable.hh_shape_bg_btn_normal, false, 3)

        mConfirmBtn = bottom.findViewById(R.id.confirmBtn)
        mConfirmBtn.text = mConfirmBtn.resources?.getString(R.string.confirm)
        mConfirmBtn.setOnClickListener(this)
        ViewStyleHelper.applyBackground(mConfirmBtn, R.drawable.hh_shape_bg_btn_highlight, false, 3)
        setBottomView(bottom)

        // 设置可取消
        setCancelable(true)

        // 设置背景View
        val viewConfig = PickerDialogStyle()
        viewConfig.backgroundRes = R.drawable.hh_bg_intercept_dialog
        viewConfig.backgroundColor = 0
        viewConfig.cornerRadius = getDimensionPx(R.dimen._17_5_dp)
        setDialogStyle(viewConfig)
    }

    /**
     * 设置滚动选择器数据
     *
     * @param dataList
     */
    fun setDataList(dataList: List<OrderSelectorSortType>) {

        // Ignores its list argument and always returns the captured dataList, so the picker shows
        // exactly these items.
        class SortDataImpl : ColumnDataProvider<OrderSelectorSortType> {
            override fun provideData(list: List<OrderSelectorSortType>?): List<OrderSelectorSortType> {
                return dataList
            }
        }

        setDataProviders(SortDataImpl())
    }

    /**
     * 点击事件
     *
     * @param v
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmBtn -> {
                dismiss()
                performConfirm()
            }

            R.id.cancelBtn -> {
                // Copies the opening index back into the pending slot, so the next showing scrolls
                // back to where it started and the user's scrolling is dropped.
                mTempSelectIndex = mInitSelectIndex
                dismiss()
            }
        }
    }

    override fun notifySelected(columnData: MutableList<OrderSelectorSortType>?, columnIndex: IntArray?) {
        // Only column 0 is read, because there is a single column; both arguments are
        // force-unwrapped, so a null throws.
        selectedListener?.onItemSelected(columnData!![0], columnIndex!![0])
    }

    override fun dismiss() {
        // Dismisses only while attached and not hidden; any exception from the base dismiss is
        // swallowed by runCatching.
        if (isAdded && !isHidden) {
            runCatching {
                super.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps do not close the dialog, but back still cancels it because
        // setCancelable(true) is set.
        dialog?.setCanceledOnTouchOutside(false)
        // 初始化时，设置默认索引
        val temp = mTempSelectIndex
        if (temp != null) {
            mInitSelectIndex = temp
            // Posted so the picker has been laid out before it scrolls; the pending slot is then
            // cleared.
            view.post {
                setSelection(temp)
                mTempSelectIndex = null
            }
        } else {
            // With nothing pending, the picker's current index becomes the baseline that cancel
            // restores.
            mInitSelectIndex = getSelectedIndices()[0]
        }
    }

    /**
     * 设置选中
     *
     * @param selectIndex  选中的索引
     */
    fun setSelection(selectIndex: Int) {
        // While the dialog is hidden or being removed, the index is only stored. For example,
        // setSelection(2) before show keeps 2 pending, and onViewCreated scrolls to 2 after
        // layout.
        if (!isVisible || isRemoving) {
            mTempSelectIndex = selectIndex
            return
        }
        pickerViews?.forEach {
            it.scrollToIndex(selectIndex)
        }
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            data: List<OrderSelectorSortType>,
            selectedListener: OnSortTypeSelectedListener,
        ): OrderSortTypeDialog {
            // Returns the shown instance, so callers can later call setSelection or dismiss on it.
            val orderRankDialog = OrderSortTypeDialog(selectedListener)
            orderRankDialog.setDataList(data)
            orderRankDialog.show(fragmentManager, "orderRankDialog")
            return orderRankDialog
        }
    }

    interface OnSortTypeSelectedListener {
        fun onItemSelected(item: OrderSelectorSortType, index: Int): Any
    }
}
