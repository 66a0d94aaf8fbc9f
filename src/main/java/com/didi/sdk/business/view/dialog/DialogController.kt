package com.didi.sdk.business.view.dialog

/**
 * What a shown dialog is closed through.
 */
interface DialogController {
    fun dismiss()
}
