/*
 * Builds the message box's list view holders: the integer view type picks one of four layouts and
 * the matching holder class, and each holder it creates gets the callback.
 */
package driverconfig

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.MsgViewFactory
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.peltelin.driver.R
import msgbox.ImageMessageViewHolder
import msgbox.MessageViewHolder
import msgbox.ServiceNoticeViewHolder
import msgbox.SpeakerMessageViewHolder
import msgbox.TextMessageViewHolder

class MessageViewHolderFactory : MsgViewFactory {
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        callBack: MsgViewFactory.Callback
    ): MsgViewHolder? {
        var viewHolder: MessageViewHolder? = null
        if (viewType == 0) {
            // Inflating against the parent with attachToRoot false gives the item the parent's
            // layout params but leaves attaching it to the list.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
            viewHolder = TextMessageViewHolder(itemView, callBack)
        } else if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
            viewHolder = SpeakerMessageViewHolder(itemView, callBack)
        } else if (viewType == 2) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
            viewHolder = ImageMessageViewHolder(itemView, callBack)
        } else if (viewType == 3) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
            viewHolder = ServiceNoticeViewHolder(itemView, callBack)
        }
        // Any type other than 0 to 3 leaves this null, so viewType 4, for example, returns no
        // holder.
        return viewHolder
    }
}
