package com.didi.sdk.business.core.carstatus

/**
 * Whether the dialog that intervenes when the driver ends work is showing.
 */
internal object EndOffInterveneDialog {
    @Volatile
    private var showing = false

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }
}
