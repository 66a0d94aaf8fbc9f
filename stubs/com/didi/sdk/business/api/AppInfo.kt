// Stand-in for the host's app information (the host program is not part of this project):
// the package name is the running app's; no company id is assigned here, so it is empty.
package com.didi.sdk.business.api

import com.didi.sdk.tools.utils.ktx.appContext

class AppInfo private constructor() {

    val packageName: String
        get() = appContext.packageName

    fun companyId(): String = ""

    companion object {
        private val info = AppInfo()

        @JvmStatic
        fun instance(): AppInfo = info
    }
}
