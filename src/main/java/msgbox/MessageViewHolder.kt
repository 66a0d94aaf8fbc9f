/*
 * Every message-box row holder keeps the callback it was built with as callBack. The text,
 * speaker, image and service-notice holders add nothing beyond that and differ only by type.
 */
package msgbox

import android.view.View
import com.didi.sdk.business.core.msg.api.config.MsgViewFactory
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder

/**
 * A message-box row with the callback its counts go back through.
 */
abstract class MessageViewHolder(itemView: View, val callBack: MsgViewFactory.Callback) : MsgViewHolder(itemView)

/**
 * Adds nothing to the base class, so only its type marks a text row.
 */
class TextMessageViewHolder(itemView: View, callBack: MsgViewFactory.Callback) : MessageViewHolder(itemView, callBack)

class SpeakerMessageViewHolder(itemView: View, callBack: MsgViewFactory.Callback) : MessageViewHolder(itemView, callBack)

class ImageMessageViewHolder(itemView: View, callBack: MsgViewFactory.Callback) : MessageViewHolder(itemView, callBack)

class ServiceNoticeViewHolder(itemView: View, callBack: MsgViewFactory.Callback) : MessageViewHolder(itemView, callBack)
