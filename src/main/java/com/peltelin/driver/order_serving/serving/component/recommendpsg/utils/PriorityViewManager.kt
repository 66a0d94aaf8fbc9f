/*
 * Holds one view per integer priority and switches which one is visible, with lower numbers
 * ranking higher, as hasVisibleHigherPriority shows. All methods share viewMap, and showView and
 * hideAllViews also use currentPriority to track the last view shown.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.utils

import android.view.View

import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.UpdateRecommendPsgCardEvent

import org.greenrobot.eventbus.EventBus

class PriorityViewManager {
    private val viewMap = hashMapOf<Int, View?>()
    /**
     * MAX_VALUE and MIN_VALUE match none of the constants, so the first showView hides nothing.
     */
    private var currentPriority: Int = Int.MAX_VALUE

    companion object {
        const val PRIORITY_DRUNK_WAKE = 1
        const val PRIORITY_DRUNK_REPORT = 2
        const val PRIORITY_VOICE_ASSISTANT = 3
        const val PRIORITY_DRIVER_RECOMMEND_PASSENGER_CARD = 4
        const val PRIORITY_DRIVER_RECOMMEND_PASSENGER_HINT = 5
        const val PRIORITY_SCENE_CARD = 6
        const val PRIORITY_SERIAL_CARD_HINT = 7
        const val PRIORITY_ARRIVE_STOP_OVER_POINT = 8
    }

    /**
     * A null view is ignored, and a second view at the same priority replaces the first.
     */
    fun addView(view: View?, priority: Int) {
        view?.let {
            viewMap[priority] = it
        }
    }

    fun removeView(priority: Int) {
        if (viewMap.containsKey(priority)) {
            viewMap.remove(priority)
        }
    }

    fun dismissView(priority: Int) {
        viewMap[priority]?.let { view ->
            if (view.visibility == View.VISIBLE) {
                view.visibility = View.GONE
            }
        }
        // The event is posted even when no view is registered at this priority.
        EventBus.getDefault().post(UpdateRecommendPsgCardEvent(true,priority))
    }

    // 隐藏所有视图
    fun hideAllViews() {
        viewMap.values.forEach { view ->
            view?.visibility = View.GONE
        }
        currentPriority = Integer.MIN_VALUE
    }

    fun showView(priority: Int) {
        if (viewMap.containsKey(priority)) {
            // Hides the previously shown view first, so views switched only through showView are
            // visible one at a time; an unregistered priority changes nothing.
            viewMap[currentPriority]?.visibility = View.GONE
            viewMap[priority]?.visibility = View.VISIBLE
            currentPriority = priority
        }
    }

    fun isViewVisible(priority: Int): Boolean {
        return viewMap[priority]?.visibility == View.VISIBLE
    }

    fun clear() {
        hideAllViews()
        viewMap.clear()
    }

    fun hasVisibleHigherPriority(priority: Int): Boolean {
        // For example, priority 4 checks keys 1 to 3 and returns true if any of those views is
        // visible.
        return viewMap.filter { it.key < priority }.values.any { it?.visibility == View.VISIBLE }
    }
}
