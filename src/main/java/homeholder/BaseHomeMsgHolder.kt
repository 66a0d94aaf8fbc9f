/*
 * Holds a home message list item: bindData passes the payload of items typed 3, 20, 5 or 6 as a
 * HomeMsg to the subclass's bindMessage. Button and card clicks call HomeMsgJumper with a
 * jump-type code, then report the click with the message's statistics content.
 */
package homeholder

import android.view.View

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListData
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.business.core.msg.api.model.HomeMsg

import jump.HomeMsgJumper

abstract class BaseHomeMsgHolder(itemView: View)
    : HHHomeListAdapter.BaseHolder(itemView) {
    /**
     * Jump-type codes for HomeMsgJumper.jump that tell which part was clicked: button clicks pass
     * 1, card clicks pass 3.
     */
    private val TYPE_JUMP_BUTTON = 1
    private val TYPE_JUMP_BOTTOM = 2
    private val TYPE_JUMP_CARD = 3

    /**
     * 数据绑定
     */
    final override fun bindData(itemData: HomeListData.Item, position: Int) {
        when(itemData.getType()) {
            3,
            20,
            5,
            6 -> {
                // The cast assumes these item types carry a HomeMsg; any other payload throws
                // ClassCastException.
                bindMessage(itemData.getData() as HomeMsg)
            }
            else -> {
                // Other types throw only in debuggable builds; otherwise the item is left unbound.
                if (BusinessApi.getAppInfo().isDebuggable) {
                    throw IllegalStateException(
                        "The type(" + itemData.getType() + ") mismatch, expect type is 3 or 6 or 5")
                }
            }
        }
    }

    /**
     * 具体的消息绑定
     */
    abstract fun bindMessage(msgHH: HomeMsg)

    /**
     * 按钮点击事件具体处理
     */
    open fun handleButtonClick(msgHH: HomeMsg) {
        // hh jump
        HomeMsgJumper.jump(itemView.context, msgHH, TYPE_JUMP_BUTTON)
        // 上报统计
        HomeTrackUtil.trackClick("home", msgHH.mStatisticsContent)
    }

    /**
     * 卡片点击事件具体处理
     */
    open fun handleCardClick(msgHH: HomeMsg) {
        // hh jump
        HomeMsgJumper.jump(itemView.context, msgHH, TYPE_JUMP_CARD)
        // 上报统计
        HomeTrackUtil.trackClick("home", msgHH.mStatisticsContent)
    }
}
