/*
 * Commute container for the information-gathering explanation page, which adds that page's
 * explanation layout beneath the base container's content.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.poibase.AddressParam
import nd0.CommuteHost

/**
 *
 * 信息收集说明页面的组件容器
 *
 */
class InfoGatheringExplainContainer(hostActivity: CommuteHost.HostActivity) : CommuteContainer(hostActivity) {
    /**
     * 填充内容布局
     * @param inflate LayoutInflater
     * @param parent LinearLayout
     * @param addressParam AddressParam<*, *>
     */
    override fun inflateContent(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>,
    ) {
        // The base content is inflated first, so the explanation layout lands after anything the
        // base adds to parent.
        super.inflateContent(inflate, parent, addressParam)
        // Passing parent as root attaches the inflated layout to it, so the returned view needs no
        // further handling.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
