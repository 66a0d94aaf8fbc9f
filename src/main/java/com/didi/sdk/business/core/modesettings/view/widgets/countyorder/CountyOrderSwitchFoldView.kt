/*
 * Shows a clickable title row for a county region, or hides the whole view. setSwitchInfo chooses:
 * the row becomes visible only when the region passes the null-or-foldable check and its title is
 * non-empty, and otherwise the view is GONE. A click opens the region's URL in the browser, but is
 * ignored when it comes too fast or the URL is empty.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.setTextOrHide
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView

class CountyOrderSwitchFoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: KfTextView
    init {
        // Inflating with this view as parent attaches the layout, so the title view can be found
        // through the returned root.
        val root = LayoutInflater.from(context).inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)
        titleView = root.findViewById<KfTextView>(R.id.county_order_switch_fold_title_tv)
    }

    fun setSwitchInfo(info: CountyOrder.CountyRegion?) {
        // A null info also enters this branch, and the safe calls then give a null title.
        if (info == null || info.isFoldable()) {
            val text = info?.countyInfo?.title
            if (!TextUtil.isEmpty(text)) {
                visibility = VISIBLE
                titleView.setTextOrHide(text)
                // Each call that shows the row sets a new listener, which reads the URL from info
                // only at click time.
                setOnClickListener {
                    if (FastClickUtil.instance.isFastClick) {
                        return@setOnClickListener
                    }

                    val url = info?.countyInfo?.url?.takeIf {
                        !TextUtil.isEmpty(it)
                    }
                    url?.let {
                        BrowserLauncher.getInstance().openUrl(context, it)
                    }
                }
                // Returning here skips the GONE below, which every other path reaches.
                return
            }
        }

        visibility = GONE
    }
}
