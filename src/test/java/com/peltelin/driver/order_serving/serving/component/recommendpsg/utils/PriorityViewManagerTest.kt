/*
 * Exercises PriorityViewManager with two views that start GONE and are registered under different
 * priorities, asking for the lower one first and the higher one second. Only one card ends up
 * visible, and the higher priority wins. Dismissing the visible card while the test is subscribed
 * to the default EventBus must post one UpdateRecommendPsgCardEvent.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.utils

import android.view.View
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.UpdateRecommendPsgCardEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PriorityViewManagerTest {
    private val events = mutableListOf<UpdateRecommendPsgCardEvent>()

    @Subscribe
    fun onUpdate(event: UpdateRecommendPsgCardEvent) {
        events += event
    }

    private fun card() = View(RuntimeEnvironment.getApplication()).apply { visibility = View.GONE }

    @Test
    fun oneCardShowsAtATimeAndADismissedOneLetsTheRecommendCardUpdate() {
        val manager = PriorityViewManager()
        val drunk = card()
        val scene = card()
        manager.addView(drunk, PriorityViewManager.PRIORITY_DRUNK_REPORT)
        manager.addView(scene, PriorityViewManager.PRIORITY_SCENE_CARD)

        manager.showView(PriorityViewManager.PRIORITY_SCENE_CARD)
        // The scene card was asked for first, but after the drunk report is shown, the drunk card
        // is VISIBLE and the scene card is GONE.
        manager.showView(PriorityViewManager.PRIORITY_DRUNK_REPORT)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(drunk.visibility, scene.visibility))
        // True for the scene card because the drunk card above it is visible, and false for the
        // drunk card because nothing above it is showing.
        assertTrue(manager.hasVisibleHigherPriority(PriorityViewManager.PRIORITY_SCENE_CARD))
        assertFalse(manager.hasVisibleHigherPriority(PriorityViewManager.PRIORITY_DRUNK_REPORT))

        // Registering only around dismissView limits the recorded list to what the dismissal
        // posts, and the finally block unregisters even if dismissView throws, so the default bus
        // keeps no reference to this test.
        EventBus.getDefault().register(this)
        try {
            manager.dismissView(PriorityViewManager.PRIORITY_DRUNK_REPORT)
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertFalse(manager.isViewVisible(PriorityViewManager.PRIORITY_DRUNK_REPORT))
        // The one event carries true and the priority of the dismissed card.
        assertEquals(listOf(UpdateRecommendPsgCardEvent(true, PriorityViewManager.PRIORITY_DRUNK_REPORT)), events)
    }
}
