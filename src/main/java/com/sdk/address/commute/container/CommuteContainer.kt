package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.poibase.AddressParam
import commutehost.CommuteHost

/**
 * A page shown inside the commute host. The host calls onCreateView, which hands on to
 * inflateContent; it forwards results, back presses and the end of the view.
 */
abstract class CommuteContainer(val hostActivity: CommuteHost.Activity) {
    open fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        inflateContent(inflate, parent, addressParam)
    }

    open fun inflateContent(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /** True when the container has handled the back press. */
    open fun onBackPressed(): Boolean = false

    open fun onDestroyView() {
    }
}
