/*
 * Asks MessageViewHolderFactory for a row holder for message types 0 to 4. It checks the class
 * returned for each type, that an unknown type gets null, and that every returned row has a
 * text_content view.
 */
package driverconfig

import android.widget.FrameLayout
import com.didi.sdk.business.core.msg.api.config.MsgViewFactory
import com.peltelin.driver.R
import msgbox.ImageMessageViewHolder
import msgbox.ServiceNoticeViewHolder
import msgbox.SpeakerMessageViewHolder
import msgbox.TextMessageViewHolder
import msgcount.MsgCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageViewHolderFactoryTest {
    @Test
    fun eachMessageTypeGetsItsRowAndOtherTypesNone() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val callBack = object : MsgViewFactory.Callback {
            override fun onMsgCount(msgCount: MsgCount) {}
        }
        // A fresh factory is used for each type, so one result cannot depend on another.
        val holders = (0..4).map { MessageViewHolderFactory().createViewHolder(parent, it, callBack) }
        // Types 0 to 3 map in order to the text, speaker, image and service-notice holders. Type 4
        // gets null.
        assertEquals(listOf(TextMessageViewHolder::class.java, SpeakerMessageViewHolder::class.java, ImageMessageViewHolder::class.java,
            ServiceNoticeViewHolder::class.java, null), holders.map { it?.javaClass })
        // Every holder that was created has a view with the id text_content.
        holders.filterNotNull().forEach { assertNotNull(it.itemView.findViewById(R.id.text_content)) }
    }
}
