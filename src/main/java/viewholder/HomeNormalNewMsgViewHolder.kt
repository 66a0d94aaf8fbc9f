/*
 * Binds a HomeMsg into a message card with title, content, push time, an optional tips line and an
 * optional right-hand button, then adjusts the title layout to match which of those ended up
 * visible. That layout step reads visibilities set by the bind helpers, so bindMessage runs it
 * last. Card theme styling is applied once when the holder is created, not on each bind. Taps on
 * the card or the button are routed by view id to the base holder's click handlers, using the last
 * bound message.
 */
package viewholder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.CardThemeManager
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.getDimenRes
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.TimeUtils
import com.didi.sdk.tools.utils.setTopMargin
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser
import gradient.GradientParams
import homeholder.BaseHomeMsgHolder
import viewstyle.applyButtonStyle
import viewstyle.applyGradientBackground

/**
 *
 * 通用卡片
 * 卡片包含：
 * -- 业务标签
 * -- 主标题
 * -- 副标题
 * -- 提示文案
 * -- 时间
 * -- 右侧按钮
 *
 */
open class HomeNormalNewMsgViewHolder(itemView: View) : BaseHomeMsgHolder(itemView), View.OnClickListener {
    companion object {
        @JvmStatic
        protected val LAYOUT_ID: Int = R.layout.hh_home_layout_normal_msg_cardview
        private const val TITLE_MAX_EMS_28 = 28
        private const val TITLE_MAX_EMS_16 = 16
        private const val TITLE_MAX_EMS_10 = 10

        /**
         * Inflates without attaching to the parent, then applies the themed style once per holder.
         */
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): HHHomeListAdapter.BaseHolder {
            return HomeNormalNewMsgViewHolder(layoutInflater.inflate(LAYOUT_ID, group, false)).also { it.applyCardStyle() }
        }
    }

    private val msgContainerView = itemView.findViewById<RelativeLayout>(R.id.msg_card_container)
    private val msgBgImgView = itemView.findViewById<ImageView>(R.id.msg_bg_image_view)
    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val titleView = itemView.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view)
    private val contentView = itemView.findViewById<HomeMsgCardContentView>(R.id.msg_card_content_view)
    private val tipsTextView = itemView.findViewById<KfTextView>(R.id.msg_card_tips_view)
    private val timeTextView = itemView.findViewById<KfTextView>(R.id.tv_time)
    /**
     * Registers this holder as the click listener for both the button and the whole item, so both
     * taps reach onClick.
     */
    private val btnView = itemView.findViewById<KfTextView>(R.id.tv_btn).apply {
        setOnClickListener(this@HomeNormalNewMsgViewHolder)
        itemView.setOnClickListener(this@HomeNormalNewMsgViewHolder)
    }
    /**
     * Null until the first bind; onClick reads it, so clicks are expected only after bindMessage.
     */
    private var msg: HomeMsg? = null

    override fun bindMessage(msgHH: HomeMsg) {
        // Skips all rebinding when the new message equals the one already shown, which depends on
        // HomeMsg's equality.
        if (msg == msgHH) {
            return
        }
        msg = msgHH
        titleView.setData(msgHH.mTitle, msgHH.mSubTitle)
        // Only these two sources get setTextLineAutoAdjust(1) before the content is set.
        if (msgHH.mSource == "kfdriver_location_permission_home_msg" ||
            msgHH.mSource == "hh_home_float_permission_home_msg") {
            contentView.setTextLineAutoAdjust(1)
        }
        contentView.setData(msgHH.mText, msgHH.mSubText)
        // Time must be bound before updateTitleLayout, because bindTime may make the time visible
        // again and the layout step may then hide it.
        bindTime(msgHH.mPushTimeInSeconds)
        bindTipsText(msgHH)
        bindButton(msgHH.mActionButton)

        //update layout
        updateTitleLayout()
    }

    private fun updateTitleLayout() {
        // 按钮展示时隐藏时间并收窄标题
        if (btnView?.visibility == View.VISIBLE) {
            if (timeTextView.visibility == View.VISIBLE) {
                timeTextView.visibility = View.GONE
            }
            titleView.setMaxEms(TITLE_MAX_EMS_10)
        } else {
            titleView.setMaxEms(TITLE_MAX_EMS_16, TITLE_MAX_EMS_16, TITLE_MAX_EMS_28)
        }

        // A missing label leaves more room above the title: 20dp top margin instead of 15dp.
        if (labelView.visibility == View.GONE) {
            titleView.setTopMargin(R.dimen._20_dp.getDimenRes())
        } else  {
            titleView.setTopMargin(R.dimen._15_dp.getDimenRes())
        }
    }

    private fun bindTipsText(msg: HomeMsg) {
        kotlin.runCatching {
            // Reads "third_text" from the JSON extend value; a null value, a non-object, a missing
            // key or a parse error all end in null through runCatching, and empty text is treated
            // the same, so the tips view is hidden. For example, {"third_text":"abc"} shows "abc",
            // while {} hides it.
            JsonParser().parse(msg.mExtendValue).asJsonObject.get("third_text").asString
        }.getOrNull()?.takeIf { !TextUtil.isEmpty(it) }
            ?.let {
                tipsTextView.text = it
                tipsTextView.visibility = View.VISIBLE
            }
            ?: run { tipsTextView.visibility = View.GONE }

    }

    /** "01月14日 20:32" */
    private fun bindTime(pushTime: Long): KfTextView? {
        // Non-positive times hide the time view; the value is in seconds, so 1700000000 becomes
        // 1700000000000 ms before formatting.
        pushTime.takeIf { it > 0 }?.let {
            TimeUtils.format(it * 1000, "MM月dd日 HH:mm")
        }?.let {
            timeTextView.text = it
            timeTextView.visibility = View.VISIBLE
        } ?: run { timeTextView.visibility = View.GONE }
        return timeTextView
    }

    /**
     * 右侧按钮
     */
    private fun bindButton(btnInfo: HomeMsg.ActionButton?): KfTextView? {
        // The button is shown only when an action button exists and its text is non-empty.
        btnInfo?.mText
            ?.takeIf { !TextUtil.isEmpty(it) }
            ?.let {
                btnView.text = it
                btnView.visibility = View.VISIBLE
            } ?: kotlin.run { btnView.visibility = View.GONE }
        return btnView
    }

    fun applyCardStyle() {
        // With the theme disabled, the layout's default look is kept unchanged.
        if (!CardThemeManager.getInstance().isEnabled()) {
            return
        }
        val context = AppContextProvider.getInstance().getAppContext()
        // Hides the background image so the gradient container background is what shows.
        msgBgImgView.visibility = View.GONE
        timeTextView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        tipsTextView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))

        val containerGradientparams = GradientParams.Builder()
            .cornerRadius(12)
            .strokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
            .strokeWidth(1)
            .startColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
            .endColor(ContextCompat.getColor(context, R.color.color_FEFCF7))
            .orientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()

        msgContainerView.applyGradientBackground(
            bgShapeRes = R.drawable.hh_home_shape_home_msg_card_bg,
            delOld = false,
            params = containerGradientparams
        )

        btnView.applyButtonStyle(
            bgShapeRes = R.drawable.hh_home_shape_home_msg_card_btn_bg,
            delOld = false,
            borderWidth = 2,
            borderColor = ContextCompat.getColor(context, R.color.color_FA8002),
            textColor = ContextCompat.getColor(context, R.color.color_FA8002)
        )

    }

    override fun onClick(v: View) {
        // Dispatches on view id: the item id means a card tap, the button id a button tap.
        when (v.id) {
            itemView.id -> handleCardClick(msg!!)
            btnView.id -> handleButtonClick(msg!!)
        }
    }
}
