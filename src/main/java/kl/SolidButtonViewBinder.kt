/*
 * Binds a DetectionItems.Item into an ItemButtonBinding row of a multitype RecyclerView list.
 * Title and content fill the two text views. A solid button with white text is shown only when the
 * item's button has non-empty text. Each bind records a show event. Each button click opens the
 * button's url if it is non-null, then records a click whether or not a url was opened.
 */
package kl

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.statedetection.R
import fl.DetectionItems
import gl.ItemButtonBinding
import hl.Tracker
import me.drakeet.multitype.ItemViewBinder

/**
 * 实心按钮（与 [StrokeButtonViewBinder] 共用 ItemButtonBinding）
 */
class SolidButtonViewBinder(
    private val mContext: Context
) : ItemViewBinder<DetectionItems.Item, SolidButtonViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = ItemButtonBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: DetectionItems.Item) {
        // This fires on every bind, so a recycled row scrolling back into view records another
        // show.
        Tracker.trackShow(1, item.index)
        val b = holder.binding

        b.title.text = item.title
        b.subtitle.text = item.content

        val button = item.button
        if (!TextUtils.isEmpty(button?.text)) {
            b.button.visibility = View.VISIBLE
            b.button.setTextColor(b.button.resources.getColor(R.color.white))
            b.button.text = button?.text
            b.button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            b.button.setOnClickListener {
                button?.url?.let { url ->
                    BrowserLauncher.getInstance().openUrl(mContext, url)
                }
                Tracker.trackClick(1, item.index, button?.text ?: "")
            }
        } else {
            // GONE also hides a button left visible by an earlier bind of this recycled holder.
            b.button.visibility = View.GONE
        }
    }

    class Holder(val binding: ItemButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
