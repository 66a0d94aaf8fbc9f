/*
 * Binds notification items to RecyclerView rows for a multitype adapter, showing title, formatted
 * time and link URL, and reporting a show event on each bind. A tap that passes the fast-click
 * filter opens the link, reports the click and registers a listener for the next activity resume.
 * On that resume it shows a toast and passes the row position to the constructor callback.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ApiHolder
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.TimeUtils
import databinding.NotifyItemBinding
import lifecycle.ActivityMonitor
import lifecycle.ActivityStack
import me.drakeet.multitype.ItemViewBinder
import model.Notify
import track.Tracker

class NotifyBinder(
  val callback: (Int) -> Unit
) : ItemViewBinder<Notify.Item, NotifyBinder.Holder>() {

  class Holder(val binding: NotifyItemBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
    /**
     * Not attached to the parent here, because RecyclerView adds the row view itself.
     */
    val binding = NotifyItemBinding.inflate(inflater, parent, false)
    return Holder(binding)
  }

  override fun onBindViewHolder(holder: Holder, item: Notify.Item) {
    // Runs on every bind, so a row scrolled back into view reports its show again.
    Tracker.reportShow(0, item.id)

    holder.binding.apply {
      title.text = item.title
      time.text = TimeUtils.format(item.time, ApiHolder.get().timeFormat())
      action.text = item.link?.url
      // Set again on every bind, so a recycled holder acts on its current item.
      action.setOnClickListener { handleClick(holder, item, it) }
    }
  }

  override fun onBindViewHolder(holder: Holder, item: Notify.Item, payloads: List<Any>) {
    super.onBindViewHolder(holder, item, payloads)
  }

  private fun handleClick(holder: Holder, item: Notify.Item, v: View) {
    // Dropping rapid repeat taps stops one gesture from registering several resume listeners.
    if (!FastClickUtil.instance.isFastClick) {
      item.link?.url?.let { BrowserLauncher.getInstance().openUrl(v.context, it) }
      // The position is read at tap time, so the callback later gets the position the row had when
      // tapped.
      watchForReturn(holder.adapterPosition)
      Tracker.reportClick(0, item.id, item.link?.url ?: "")
    }
  }

  // The next time an activity is resumed, shows the success toast and reports the position, once.
  private fun watchForReturn(position: Int) {
    ActivityStack.get().addListener(object : ActivityMonitor.ActivityListener {
      override fun onActivityCreated(activity: Activity?) {}

      override fun onActivityResumed(activity: Activity?) {
        ActivityStack.get().removeListener(this)
        ToastUtil.showToast(R.string.hh_state_detection_new_state_detect_message_notify_success)
        callback(position)
      }
    })
  }
}
