/*
 * Shows a HomeMsg as a list card with a title, body text and a button, and handles taps on it.
 * create inflates the layout, builds the holder and styles it. init caches the views and makes the
 * holder the click listener. bindMessage fills in the texts and stores the message that onClick
 * later reads. A button tap opens the message's bottom URL, and a tap elsewhere on the card goes
 * to handleCardClick.
 */
package qh

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.AppStateManager
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.ContextHolder
import com.didi.sdk.tools.widgets.KfTextView
import homeholder.BaseHomeMsgHolder
import im.BackgroundHelper
import vt.GradientDrawableBuilder

open class WeakMsgCardHolder(itemView: View) : BaseHomeMsgHolder(itemView),
    View.OnClickListener {
    private val cardView: LinearLayout
    private val titleView: KfTextView
    private val contentView: KfTextView
    private val btn: KfTextView
    /**
     * Holds the last bound message; it stays null until bindMessage first runs.
     */
    private var msg: HomeMsg? = null

    companion object {
        /**
         * Exposes the layout id through a static getter, so Java callers can read it without going
         * through Companion.
         */
        @JvmStatic
        val LAYOUT_ID: Int = R.layout.hh_home_layout_weak_msg_cardview

        fun create(
            layoutInflater: LayoutInflater,
            root: ViewGroup?
        ): HHHomeListAdapter.BaseHolder {
            // Passing false keeps the view unattached, since the adapter adds it itself; root only
            // supplies layout params.
            val view = layoutInflater.inflate(
                LAYOUT_ID,
                root,
                false
            )
            val holder =
                WeakMsgCardHolder(view)
            // Styling runs once per holder here and not in bindMessage, so rebinding keeps the
            // colors and backgrounds set at creation.
            holder.applyStyle()
            return holder
        }
    }

    init {
        cardView =
            itemView.findViewById<View>(R.id.weak_msg_card_container) as LinearLayout
        titleView =
            itemView.findViewById<View>(R.id.weak_msg_title) as KfTextView
        contentView =
            itemView.findViewById<View>(R.id.weak_msg_content) as KfTextView
        btn =
            itemView.findViewById<View>(R.id.weak_msg_btn) as KfTextView
        // The button and the whole item share this listener, and onClick tells them apart by view
        // id.
        btn.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun bindMessage(msgHH: HomeMsg) {
        // Binding an equal message again (by equals) changes nothing, so the texts set by the
        // earlier bind stay.
        if (msg == msgHH) {
            return
        }
        msg = msgHH
        titleView.text = msgHH.mTitle
        contentView.text = msgHH.mText
        // An empty or missing bottom text puts back the layout's label.
        if (!TextUtils.isEmpty(msgHH.mBottom?.mText)) {
            btn.text = msgHH.mBottom?.mText
        } else {
            btn.setText(R.string.hh_home_weak_msg_open)
        }
    }

    fun applyStyle() {
        // When this check is false, styling stops here and the layout's own colors and backgrounds
        // remain.
        if (!AppStateManager.getInstance().getForegroundActivity()) {
            return
        }
        val context =
            AppContextProvider.getInstance().getAppContext()
        titleView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_793F03
            )
        )
        contentView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_793F03
            )
        )
        btn.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_793F03
            )
        )
        val cardBg = GradientDrawableBuilder.Builder()
            .setCornerRadius(12)
            .setStrokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
            .setStrokeWidth(1)
            .setStartColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
            .setEndColor(ContextCompat.getColor(context, R.color.color_FEFCF7))
            .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()
        // Hands both the drawable resource and the built gradient to BackgroundHelper, which
        // decides what the card gets.
        BackgroundHelper.applyBackground(
            cardView,
            R.drawable.hh_home_shape_home_msg_card_bg,
            false,
            cardBg
        )
        // The start and end colors are both white, so the button fill is flat. It keeps the card's
        // stroke color and uses a smaller radius of 6.
        val btnBg = GradientDrawableBuilder.Builder()
            .setCornerRadius(6)
            .setStrokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
            .setStrokeWidth(1)
            .setStartColor(ContextCompat.getColor(context, R.color.white))
            .setEndColor(ContextCompat.getColor(context, R.color.white))
            .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()
        BackgroundHelper.applyBackground(
            btn,
            R.drawable.hh_home_shape_bg_motorcade_click_view,
            false,
            btnBg
        )
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val id = view?.id
        when (id) {
            R.id.weak_msg_btn -> {
                // The URL opens only when the message, its bottom and the URL are all non-null; an
                // empty URL string still gets passed on.
                if (msg != null && msg!!.mBottom != null && msg!!.mBottom!!.mUrl != null) {
                    BrowserLauncher.getInstance()
                        .openUrl(
                            ContextHolder.getContext()
                                .getApplicationContext(), msg!!.mBottom!!.mUrl!!
                        )
                }
            }
            // Expects a message to be bound already, because msg!! throws NullPointerException
            // when msg is null.
            itemView.id -> {
                handleCardClick(msg!!)
            }
        }
    }
}
