/*
 * Shows a string resource as a short toast, using the context from ContextHolder rather than one
 * the caller passes in.
 */
package com.didi.sdk.business.view.toast

import android.widget.Toast
import androidx.annotation.StringRes
import com.didi.sdk.foundation.tools.ContextHolder

/**
 * Shows short toasts.
 */
object ToastUtil {
    @JvmStatic
    fun showToast(@StringRes resId: Int) = Toast.makeText(ContextHolder.getContext(), resId, Toast.LENGTH_SHORT).show()
}
