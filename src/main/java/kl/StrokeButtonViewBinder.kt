/*
 * Binds a DetectionItems.Item into the same ItemButtonBinding layout that SolidButtonViewBinder
 * uses. Here the content is passed through TextUtil.formatRichText with the application context,
 * and the button gets dark text on a stroke background. The button appears only when its text is
 * non-empty. A click opens a non-empty url through BrowserLauncher with the binder's Context, then
 * records a click whether or not a url was opened.
 */
package kl

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.ContextService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil
import fl.DetectionItems
import gl.ItemButtonBinding
import hl.Tracker
import me.drakeet.multitype.ItemViewBinder

/**
 * 描边按钮（与 [SolidButtonViewBinder] 共用 ItemButtonBinding）
 */
class StrokeButtonViewBinder(
    private val mContext: Context
) : ItemViewBinder<DetectionItems.Item, StrokeButtonViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = ItemButtonBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: DetectionItems.Item) {
        // This records a show on every bind, including rebinds of recycled holders.
        Tracker.trackShow(1, item.index)
        val b = holder.binding

        b.title.text = item.title
        b.subtitle.text = TextUtil.formatRichText(
            item.content,
            ContextService.getInstance().appContext
        )

        val button = item.button
        if (!TextUtils.isEmpty(button?.text)) {
            b.button.visibility = View.VISIBLE
            b.button.setTextColor(b.button.resources.getColor(R.color.color_333333))
            b.button.text = button?.text
            b.button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
            b.button.setOnClickListener {
                if (!TextUtils.isEmpty(button?.url)) {
                    button?.url?.let { url ->
                        BrowserLauncher.getInstance().openUrl(mContext, url)
                    }
                }
                // An absent button text is tracked as an empty string.
                Tracker.trackClick(1, item.index, button?.text ?: "")
            }
        } else {
            b.button.visibility = View.GONE
        }
    }

    class Holder(val binding: ItemButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
