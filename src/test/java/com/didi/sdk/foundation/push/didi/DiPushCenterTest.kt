/*
 * Tests DiPushCenter under Robolectric, using the login uid, the "location" preferences and the
 * shared push receive manager as its inputs. Connection state is driven only through
 * LoginApi.setUid. Outgoing requests are checked by reading the "TPushManager" log lines that
 * contain type=100 and decoding their hex data back into BinaryMsg. Incoming pushes are fed
 * straight into the receive manager's onReceive with a message type, and the test records what the
 * registered listeners get. These are singletons shared across tests, so the @After hook clears
 * the uid and each test starts signed out.
 */
package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.tpush.protobuf.BinaryMsg
import java.math.BigInteger
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pushlistener.GenericListener
import pushlistener.PushListener
import rg.DmcMsg

/**
 * Target type for the generic DMC listener: the "data" object of a JSON push such as {"amount":12}
 * is parsed into it.
 */
class Fare(val amount: Int)

@RunWith(RobolectricTestRunner::class)
class DiPushCenterTest {
    /**
     * Receive-side singleton that the listener tests push raw bytes into, tagged with a MsgType
     * value.
     */
    private val push = PushRecvDataManager.getInstance()

    /**
     * Runs after every test so a uid set by one test cannot keep the channel open in the next.
     */
    @After
    fun signOut() = LoginApi.getInstance().setUid(null)

    /**
     * Each broadcast appends the given tag, so repeated broadcasts add duplicates; the connection
     * test compares states.distinct() for that reason.
     */
    private fun receiver(states: MutableList<String>, state: String) = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            states += state
        }
    }

    /** The requests the push channel was handed, decoded. */
    private fun sent(): List<BinaryMsg> = ShadowLog.getLogsForTag("TPushManager").map { it.msg }
        .filter { it.contains("type=100") }.map { BinaryMsg.ADAPTER.decode(it.substringAfter("data=").decodeHex()) }

    @Test
    fun theChannelOpensOnSignInAndClosesOnSignOut() {
        val states = mutableListOf<String>()
        DiPushCenter.registerOnlineReceiver(receiver(states, "online"))
        DiPushCenter.registerOfflineReceiver(receiver(states, "offline"))
        // Asking to connect while no uid is set leaves the channel closed, as the next assertion
        // checks.
        DiPushCenter.connect(false)
        assertFalse(DiPushCenter.isConnected())

        LoginApi.getInstance().setUid("42")
        assertTrue(DiPushCenter.isConnected())
        LoginApi.getInstance().setUid(null)
        assertFalse(DiPushCenter.isConnected())
        // The online and offline broadcasts are only delivered once the main looper runs, so
        // states is still empty before this idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("online", "offline"), states.distinct())
    }

    @Test
    fun sentMessagesGetTheCurrentCityUnlessTheySetOne() {
        // commit writes synchronously, so city 7 and country CN are already stored when the sends
        // below read them.
        RuntimeEnvironment.getApplication().getSharedPreferences("location", Context.MODE_PRIVATE).edit()
            .putInt("city_id", 7).putString("country", "CN").commit()
        val msg = BinaryMsg.Builder().type(3).payload("hi".encodeUtf8()).build()

        // Each send returns a BigInteger id. The sendBytes call is expected to return exactly
        // first + 1, so ids rise by one per request.
        val first = DiPushCenter.sendMessage(100, msg)
        assertEquals(first + BigInteger.ONE, DiPushCenter.sendBytes(100, msg.encode()))
        // A message that already carries city_id 9 keeps it and does not get the stored country
        // added.
        DiPushCenter.sendBinaryMsg(100, msg.newBuilder().city_id(9).build())

        // The three type=100 requests, decoded in the order they were sent.
        val (viaMessage, viaBytes, ownCity) = sent()
        for (m in listOf(viaMessage, viaBytes)) {
            // Both paths fill city_id as the Long 7, location_country as "CN" and location_cityid
            // as the String "7", and leave the payload "hi" unchanged.
            assertEquals(listOf(7L, "CN", "7", "hi"), listOf(m.city_id, m.location_country, m.location_cityid, m.payload?.utf8()))
        }
        assertEquals(listOf(9L, null), listOf(ownCity.city_id, ownCity.location_country))
    }

    @Test
    fun withoutACityOrWithUnreadableBytesTheBytesGoOutAsGiven() {
        val msg = BinaryMsg.Builder().type(3).build()
        // Sent before any city is stored, so the bytes must go out exactly as encoded.
        DiPushCenter.sendBytes(100, msg.encode())
        RuntimeEnvironment.getApplication().getSharedPreferences("location", Context.MODE_PRIVATE).edit().putInt("city_id", 7).commit()
        // With city 7 now stored, the single byte 0x0f still goes out untouched because it does
        // not decode as a BinaryMsg.
        DiPushCenter.sendBytes(100, byteArrayOf(0x0f))

        val logs = ShadowLog.getLogsForTag("TPushManager").map { it.msg }.filter { it.contains("type=100") }
        // The text after the first ", " in each log line is "data=" plus the hex of the bytes
        // sent, compared here against the input bytes.
        assertEquals(listOf("data=${msg.encodeByteString().hex()}", "data=0f"), logs.map { it.substringAfter(", ") })
    }

    @Test
    fun connectionListenersGetCommonPushesOfBothChannelsUntilRemoved() {
        val got = mutableListOf<String>()
        val listener = object : PushListener {
            override fun onPush(data: ByteArray) {
                got += String(data)
            }
        }
        DiPushCenter.addConnListener(listener)
        // Both COMMON and HH_COMMON pushes reach a connection listener, so "a" and "b" are
        // recorded.
        push.onReceive(MsgType.COMMON.value, "a".toByteArray())
        push.onReceive(MsgType.HH_COMMON.value, "b".toByteArray())
        DiPushCenter.removeConnListener(listener)
        // After removal, neither channel's push ("c", "d") reaches the listener.
        push.onReceive(MsgType.COMMON.value, "c".toByteArray())
        push.onReceive(MsgType.HH_COMMON.value, "d".toByteArray())
        assertEquals(listOf("a", "b"), got)
    }

    @Test
    fun dmcListenersGetTheirTypesParsedUntilRemoved() {
        val got = mutableListOf<Int?>()
        val listener = object : GenericListener<Fare> {
            // Only DMC pushes whose JSON "type" is 5 are delivered to this listener.
            override fun getTargetMsgTypes() = intArrayOf(5)

            override fun onReceived(dmcMsg: DmcMsg<Fare>) {
                got += dmcMsg.data?.amount
            }
        }
        DiPushCenter.addDiPushListener(listener)
        push.onReceive(MsgType.DMC.value, """{"type":5,"data":{"amount":12}}""".toByteArray())
        // The HH_DMC push has type 5 but no data field, so it is still delivered with null data.
        // That is where the null in the expected list comes from.
        push.onReceive(MsgType.HH_DMC.value, """{"type":5}""".toByteArray())
        // Type 6 is not among the target types and is skipped.
        push.onReceive(MsgType.DMC.value, """{"type":6,"data":{"amount":1}}""".toByteArray())
        DiPushCenter.removeDiPushListener(listener)
        // Arrives after removal, so amount 3 is never recorded.
        push.onReceive(MsgType.HH_DMC.value, """{"type":5,"data":{"amount":3}}""".toByteArray())
        assertEquals(listOf(12, null), got)
    }
}
