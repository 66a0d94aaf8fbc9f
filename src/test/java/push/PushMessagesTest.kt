/*
 * Feeds raw pushes into PushRecvDataManager.onReceive by message type and checks the results:
 * notifications from the NotificationManager shadow, calls on a pay listener and log lines. Home
 * messages of type 90000 that carry data, and readable marketing messages, become notifications.
 * Pay pushes reach the PayServiceProviderImpl listeners; when a serving repository knows the
 * order, repeat pushes for it are dropped. setServing swaps ServingManager's delegate for proxies,
 * and tearDown undoes this together with the uid and the listener.
 */
package push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.business.api.PayServiceApi
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.pay.PayServiceProviderImpl
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.DiPushCenter
import java.lang.reflect.Proxy
import order.Order
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sg.ServingManager
import sg.ServingOrderInfo

/** Messages handed to the push channel reach the app's registered receivers. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    private val push = PushRecvDataManager.getInstance()
    private val paid = mutableListOf<String>()
    /**
     * Records each onPaid call as "oid success msg", so the order and count of calls can be
     * compared.
     */
    private val payListener = object : PayServiceApi.Listener {
        override fun onPaid(oid: String, success: Boolean, msg: String) {
            paid += "$oid $success $msg"
        }
    }

    @After
    fun tearDown() {
        LoginApi.getInstance().setUid(null)
        PayServiceProviderImpl.listeners.remove(payListener)
        setServing(null)
    }

    private fun titlesShown(): List<String?> {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reads the title extra of every notification posted so far.
        return shadowOf(manager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }
    }

    /** Serving orders the repository knows: the given ones (null: no serving service at all). */
    private fun setServing(known: Set<String>?) {
        val loader = javaClass.classLoader
        val repository = known?.let {
            // The repository proxy answers findOrder with an Order proxy only for known IDs and
            // returns null for any other ID or method.
            Proxy.newProxyInstance(loader, arrayOf(ServingOrderInfo::class.java)) { _, method, args ->
                if (method.name == "findOrder" && args[0] in it) Proxy.newProxyInstance(loader, arrayOf(Order::class.java)) { _, _, _ -> null } else null
            }
        }
        val service = repository?.let {
            // The service proxy returns the repository from getRepository and null from every
            // other method.
            Proxy.newProxyInstance(loader, arrayOf(sg.ServingService::class.java)) { _, method, _ -> if (method.name == "getRepository") it else null }
        }
        // The delegate field is written by reflection, and writing null removes the serving
        // service entirely.
        ServingManager::class.java.getField("delegate").apply { isAccessible = true }.set(ServingManager.getInstance(), service)
    }

    /**
     * A pay push carries an encoded DriverMsgPayReq holding the order ID.
     */
    private fun pay(oid: String) = push.onReceive(MsgType.PAY.value, DriverMsgPayReq(oid).encode())

    @Test
    fun aHomeMessagePushIsShownAsANotificationAndOneWithoutDataIsNot() {
        // The 90000 message without data and the 90001 message show nothing. Only the 90000
        // message with data posts a notification, titled from mTitle, and nothing is logged under
        // PushRecvDataManager.
        push.onReceive(MsgType.DMC.value, """{"type":90000}""".toByteArray())
        push.onReceive(MsgType.DMC.value, """{"type":90000,"data":{"mTitle":"Rain tonight","mText":"Drive safe"}}""".toByteArray())
        push.onReceive(MsgType.DMC.value, """{"type":90001,"data":{"mTitle":"Other"}}""".toByteArray())
        assertEquals(listOf("Rain tonight"), titlesShown())
        assertEquals(emptyList<Any>(), ShadowLog.getLogsForTag("PushRecvDataManager"))
    }

    @Test
    fun aMarketingPushIsShownAsANotificationAndAnUnreadableOneIsDropped() {
        LoginApi.getInstance().setUid("42")
        push.onReceive(MsgType.HH_MARKETING.value, """{"mTitle":"Bonus week","mPushTimeInSeconds":1700000000}""".toByteArray())
        // Neither unreadable message posts a notification, and exactly one HomeMsg parse failure
        // is logged between them.
        push.onReceive(MsgType.HH_MARKETING.value, """{"mTitle":["not text"]}""".toByteArray())
        push.onReceive(MsgType.HH_MARKETING.value, "not json".toByteArray())
        assertEquals(listOf("Bonus week"), titlesShown())
        assertEquals(1, ShadowLog.getLogsForTag("BusinessLogger").count { it.msg.startsWith("HomeMsg: Failed to parse") })
    }

    @Test
    fun aPayPushTellsThePayListenersOncePerKnownOrder() {
        PayServiceProviderImpl.listeners.add(payListener)
        setServing(setOf("o1"))
        // o1 is known, so its second push is dropped. o2 is unknown and passes both times, and the
        // empty ID reaches no listener. The five pushes produce three PayMsgDispatcher log lines.
        pay("o1")
        pay("o1")
        pay("o2")
        pay("o2")
        pay("")
        assertEquals(listOf("o1 true Paid", "o2 true Paid", "o2 true Paid"), paid)
        assertEquals(3, ShadowLog.getLogsForTag("PayMsgDispatcher").size)
    }

    @Test
    fun withoutAServingServiceEveryPayPushIsPassedOn() {
        PayServiceProviderImpl.listeners.add(payListener)
        // With no serving service, repeat pushes are not dropped, so both pushes for o3 reach the
        // listener.
        pay("o3")
        pay("o3")
        assertEquals(listOf("o3 true Paid", "o3 true Paid"), paid)
    }

    @Test
    fun afterReleaseTheRegisteredReceiversGetNoMorePushes() {
        PayServiceProviderImpl.listeners.add(payListener)
        // After release, the push for o4 reaches no one; init registers the receivers again, so o5
        // arrives.
        DiPushCenter.release()
        pay("o4")
        DiPushCenter.init(RuntimeEnvironment.getApplication())
        pay("o5")
        assertEquals(listOf("o5 true Paid"), paid)
    }
}
