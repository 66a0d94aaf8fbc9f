/*
 * Checks the click listeners used on the car-status and online-state dialogs. For each button, it
 * checks which callback the button reaches, which page it opens and whether the dialog closes.
 * Each case shows a real dialog on a Robolectric activity, clicks a button, and idles the main
 * looper so that posted work runs. It then reads the data URL of the next started activity. The
 * last test covers intercept buttons that send local broadcasts, and the end-off callback. For
 * that test, the callback's service provider is swapped for a proxy that records method names.
 */
package com.didi.sdk.business.core.carstatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CarStatusDialogsTest {
    /**
     * Host activity for every dialog. Each page a listener opens shows up as an activity started
     * from it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The callback events, confirm or cancel, in the order they arrive.
     */
    private val calls = mutableListOf<String>()
    private val callback = object : DialogServiceProvider.DialogCallback<Any> {
        override fun onConfirm(dialogOrderId: String?, response: Any?, key: String?) { calls += "confirm" }
        override fun onCancel(dialogOrderId: String?, response: Any?, key: String?) { calls += "cancel" }
    }

    /**
     * A button whose only field set is its target URL. A null URL means there is no page to open.
     */
    private fun button(url: String?) = DialogServiceProvider.DialogInfo.DialogButtonInfo().apply { this.url = url }

    /**
     * Builds and shows a dialog. The dialog is passed to the listener factory because every
     * listener here takes the dialog it acts on.
     */
    private fun dialog(listener: (KfDialog) -> KfDialog.ClickListener) =
        KfDialog(activity, "Can't start work", "Your car check is due", "Check now", "Later").apply {
            setClickListener(listener(this))
            show()
        }

    /**
     * Clicks the button, then idles the main looper so that work posted by the click has run
     * before the checks.
     */
    private fun tap(dialog: KfDialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the next started activity off the queue and returns its data URL, so each opened page
     * is seen only once. Gives null when nothing was started.
     */
    private fun openedUrl() = shadowOf(activity).nextStartedActivity?.dataString

    @Test
    fun aButtonTellsTheCallbackOpensItsPageAndClosesTheDialog() {
        // For AlertDialogListener, confirm reports to the callback, opens the confirm button's URL
        // and dismisses the dialog.
        val alert = dialog { AlertDialogListener(button("https://check"), callback, activity, it, button(null)) }
        tap(alert, R.id.kf_dialog_confirm)
        assertEquals(listOf("confirm"), calls)
        assertEquals("https://check", openedUrl())
        assertFalse(alert.isShowing)

        val cancelled = dialog { AlertDialogListener(button("https://check"), callback, activity, it, button(null)) }
        // Cancel reports cancel and closes the dialog. The cancel button has no URL, so no page
        // opens.
        tap(cancelled, R.id.kf_dialog_cancel)
        assertEquals(listOf("confirm", "cancel"), calls)
        assertNull(openedUrl())
        assertFalse(cancelled.isShowing)

        val system = dialog { SystemInterceptDialogListener(button("https://rules"), callback, activity, it) }
        // The system intercept dialog ignores cancel and stays up. Only confirm opens its page and
        // closes it.
        tap(system, R.id.kf_dialog_cancel)
        assertTrue(system.isShowing)
        tap(system, R.id.kf_dialog_confirm)
        assertEquals("https://rules", openedUrl())
        assertFalse(system.isShowing)
    }

    @Test
    fun theOnlineStateDialogsOpenTheirLeftOrRightPage() {
        val data = SetOnlineStatusResponse.SetOnlineStatusData().apply { left_url = "https://left"; right_url = "https://right" }

        // With the flag true, confirm opens right_url. With the flag false, cancel does nothing
        // and confirm opens left_url.
        tap(dialog { OldInfoDialogListener(true, data, activity, it) }, R.id.kf_dialog_confirm)
        assertEquals("https://right", openedUrl())
        val info = dialog { OldInfoDialogListener(false, data, activity, it) }
        tap(info, R.id.kf_dialog_cancel)
        assertTrue(info.isShowing)
        tap(info, R.id.kf_dialog_confirm)
        assertEquals("https://left", openedUrl())

        val intercept = dialog { OldInterceptDialogListener(data, it, activity) }
        // On the old intercept dialog, cancel opens right_url and closes the dialog.
        tap(intercept, R.id.kf_dialog_cancel)
        assertEquals("https://right", openedUrl())
        assertFalse(intercept.isShowing)
    }

    @Test
    fun interceptButtonsReachTheTripEndPageAndOnlyCancellingAnEndOffInterceptOfType1EndsWork() {
        val received = mutableListOf<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent.action }
        }
        // Listens for both trip-end broadcast actions and records them in the order they arrive.
        BroadcastUtil.register(receiver, "action_finish_trip_end_page")
        BroadcastUtil.register(receiver, "action_finish_trip_end_page_resume_countdown")
        val listener = InterceptViewListener()
        // Taken together, these three clicks send exactly the two actions asserted below, in that
        // order.
        listener.onButtonClick(2, 4, null)
        listener.onButtonClick(2, 1, null)
        listener.onButtonClick(1, 1, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("action_finish_trip_end_page", "action_finish_trip_end_page_resume_countdown"), received)

        val endOffs = mutableListOf<String>()
        // A dynamic proxy that records the name of every method called on it and returns null.
        val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlineStateBusinessServiceProvider::class.java)) { _, method, _ ->
            endOffs += method.name
            null
        }
        // Swaps the singleton's provider field by reflection. The finally block puts null back
        // afterwards.
        val field = OnlineStateBusinessService::class.java.getField("provider").apply { isAccessible = true }
        field.set(OnlineStateBusinessService.getInstance(), provider)
        try {
            // Only cancel on an intercept of type 1 reaches endOff. Confirm on type 1 and cancel
            // on type 2 call nothing on the provider.
            EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().apply { type = 1 }).onConfirm(null, null, null)
            EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().apply { type = 2 }).onCancel(null, null, null)
            EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().apply { type = 1 }).onCancel(null, null, null)
        } finally {
            field.set(OnlineStateBusinessService.getInstance(), null)
        }
        assertEquals(listOf("endOff"), endOffs)
    }
}
