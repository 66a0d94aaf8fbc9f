// Stand-in for the host's system utilities (the host program is not part of this project): asks
// AndroidX whether a permission is granted.
package com.didi.sdk.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object SystemUtil {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
