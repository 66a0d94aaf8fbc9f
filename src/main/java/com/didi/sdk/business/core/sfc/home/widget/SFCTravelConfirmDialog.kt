/*
 * Shows a dialog where the user picks a car type and a seat count, then hands the choice to a
 * listener. The companion `show` builds the dialog with the earlier selections and passes it to
 * `DialogManager` on the top `FragmentActivity`. `onCreateView` runs `initView` first, which sets
 * up both lists and registers their binders. It then runs `bindListeners`, then `bindData`, which
 * fills the selection lists and picks the defaults. The two mutable selection lists are shared by
 * the binder click callbacks and the confirm handler, which reads the `isSelected` flags.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.tools.getDimenPx
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.AppContext
import com.didi.sdk.tools.utils.ktx.ResourceUtil
import decoration.GridSpacingDecoration
import decoration.LinearSpacingDecoration
import databinding.SfcTravelConfirmBinding
import selection.SelectItems
import me.drakeet.multitype.MultiTypeAdapter
import binder.CarItemViewBinder
import binder.SeatItemViewBinder
import dialog.SimpleBaseDialogFragment

/**
 * 车型 & 座位确认弹窗
 */
internal class SFCTravelConfirmDialog(private val confirmInfo:ConfirmInfo?, private val selectCarItem: ConfirmInfo.CarItem?, private val selectSeatCount: Int?, private val disableSeatCount: Int?):
    SimpleBaseDialogFragment() {

    /**
     * Gets the chosen car, which is null when there are no cars, the chosen seat item, and a
     * display string made from the car name and the seat text.
     */
    interface OnConfirmListener {
        fun onConfirm(carItem: SelectItems.CarSelect?, seatItem: SelectItems.SeatSelect, display: String)
    }

    /**
     * Inflated at construction with the application context rather than the fragment's inflater,
     * and returned as the root from `onCreateView`.
     */
    private val binding = SfcTravelConfirmBinding.inflate(LayoutInflater.from(AppContext.get()))

    private val carListAdapter = MultiTypeAdapter()
    private val seatListAdapter = MultiTypeAdapter()

    private var selectConfirmChangedListener: OnConfirmListener? = null

    /**
     * Both lists are the adapters' backing data; click callbacks change `isSelected` in place and
     * then redraw the whole list.
     */
    private val carItems = mutableListOf<SelectItems.CarSelect>()
    private val seatItems = mutableListOf<SelectItems.SeatSelect>()

    private fun bindListeners(){
        binding.bottom.confirm.setOnClickListener { onConfirmClicked(it) }
    }

    private fun bindData(){
        // Falls back to a string resource when `confirmInfo` or its title is null or empty; the
        // seat title below works the same way.
        binding.header.title.text = if (!TextUtil.isEmpty(confirmInfo?.title))
            confirmInfo?.title else ResourceUtil.getString(R.string.hh_sfc_travel_confirm_info_title)
        binding.seatTitle.text = if (!TextUtil.isEmpty(confirmInfo?.seatInfo?.title))
            confirmInfo?.seatInfo?.title else ResourceUtil.getString(R.string.hh_sfc_travel_confirm_info_seat_title)
        binding.bottom.confirm.text = ResourceUtil.getString(R.string.hh_sfc_btn_confirm)

        // Wraps each car with a flag that is true when its id equals the earlier car's id. The
        // result is null when there is no car list and false when nothing matches.
        val lastSelectItem = confirmInfo?.carItems?.let {
            var isFound = false
            for (car in it){
                val findItem = TextUtil.isEqual(car.id, selectCarItem?.id)
                if (findItem){ isFound = findItem }
                carItems.add(SelectItems.CarSelect(car, findItem))
            }
            isFound
        }
        // When nothing matched, the first car is selected by default, for example when the earlier
        // car's id is no longer offered.
        if (lastSelectItem != true){
            carItems.firstOrNull()?.let { it.isSelected = true }
        }
        carListAdapter.setItems(carItems)
        carListAdapter.notifyDataSetChanged()
        binding.carList.visibility = if (carItems.isEmpty()) View.GONE else View.VISIBLE

        // The default seat is the last one, and an earlier choice of at least 1 is capped to the
        // total. With 4 seats, a choice of 2 gives index 1, which is seat 2. A choice of 6 gives
        // min(3, 5) = 3, which is seat 4. A null or 0 choice keeps seat 4.
        val seatCount = getSeatCount()
        var lastSelectIndex = seatCount - 1
        if (selectSeatCount!=null && selectSeatCount >= 1){
            lastSelectIndex = minOf(lastSelectIndex , (selectSeatCount - 1))
        }
        repeat(seatCount){
            // Seat counts run from 1 to `seatCount`.
            seatItems.add(SelectItems.SeatSelect(it+1, it == lastSelectIndex))
        }
        seatListAdapter.setItems(seatItems)
        seatListAdapter.notifyDataSetChanged()
    }

    private fun onConfirmClicked(view: View){
        val select = carItems.firstOrNull { it.isSelected }

        // An empty car list is allowed; only a non-empty list needs a selection.
        if (carItems.isNotEmpty() && select == null){
            ToastHelper.get().show(R.string.hh_sfc_travel_confirm_info_please_select_car_tip)
            return
        }

        val seatSelect = seatItems.firstOrNull { it.isSelected }
        if (seatSelect == null){
            ToastHelper.get().show(R.string.hh_sfc_travel_confirm_info_please_select_seat_tip)
            return
        }

        val seatDesc = ResourceUtil.getStringWithArgs(R.string.hh_sfc_travel_confirm_info_seat_template, seatSelect.seatCount)
        val carName = select?.carItem?.name
        // Car "X" with seat text S gives "X·S"; with no car name the display is just S.
        val carDesc = if (TextUtil.isEmpty(carName)) "" else "${carName}·"
        selectConfirmChangedListener?.onConfirm(select, seatSelect, "$carDesc$seatDesc")
        dismiss()
    }

    private fun initView() {
        // The dialog can be cancelled with back but not by tapping outside it.
        val dialogConfig = DialogConfig.Builder().run {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            build()
        }
        applyDialogConfig(dialogConfig)

        // 默认只有 title
        binding.header.extra.visibility = View.GONE

        // 车型
        binding.carList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val decoration = getDimenPx(R.dimen._11_dp)
        binding.carList.addItemDecoration(LinearSpacingDecoration(0, decoration))
        binding.carList.adapter = carListAdapter
        // A click marks selected every car whose id equals the clicked car's id and clears the
        // rest.
        carListAdapter.register(SelectItems.CarSelect::class.java, CarItemViewBinder(){ item ->
            carItems.forEach {
                it.isSelected = it.carItem.id == item.carItem.id
            }
            carListAdapter.notifyDataSetChanged()
        })

        // 座位数
        binding.seatList.layoutManager = GridLayoutManager(context, 4)
        binding.seatList.addItemDecoration(GridSpacingDecoration(4, decoration, decoration))
        binding.seatList.adapter = seatListAdapter
        val seatCount = getSeatCount()
        // A null value counts as 0 and is capped at the seat total before it goes to
        // `SeatItemViewBinder`.
        val disableCount = minOf(disableSeatCount?:0, seatCount)
        seatListAdapter.register(SelectItems.SeatSelect::class.java, SeatItemViewBinder(disableCount){ item ->
            seatItems.forEach {
                it.isSelected = it.seatCount == item.seatCount
            }
            seatListAdapter.notifyDataSetChanged()
        })
    }

    // 座位总数，未配置或小于 1 时默认为 4
    fun getSeatCount(): Int {
        val count = confirmInfo?.seatInfo?.seatCount ?: 4
        return if (count >= 1) count else 4
    }

    fun setSelectConfirmChangedListener(listener: OnConfirmListener) {
        this.selectConfirmChangedListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `initView` must run before `bindData`, because the adapters need their item types
        // registered before their items are bound.
        initView()
        bindListeners()
        bindData()
        return binding.root
    }

    companion object {
        /**
         * Lets Java callers leave out one or both seat arguments.
         */
        @JvmOverloads
        fun show(confirmInfo: ConfirmInfo?, selectCarItem: ConfirmInfo.CarItem?, selectSeatCount: Int? = null, disableSeatCount: Int? = null, listener: OnConfirmListener) {
            val activity = ActivityService.getInstance().topActivity as? FragmentActivity
            val dialog = SFCTravelConfirmDialog(confirmInfo, selectCarItem, selectSeatCount, disableSeatCount)
            // The listener is set before showing, so a confirm click can reach it.
            dialog.setSelectConfirmChangedListener(listener)
            DialogManager.get().showDialog(activity?.supportFragmentManager, dialog, 0)
        }
    }
}
