// Stand-in for the host's key-value store (the host program is not part of this project): the items
// are kept in the app's preferences file "kv_store".
package com.didi.sdk.business.api

import android.content.Context
import com.didi.sdk.tools.utils.ktx.appContext

object KvStore {
    @JvmStatic
    fun getInstance(): KvStore = this

    /** The item stored under name, or null. */
    fun getItem(name: String?): String? =
        appContext.getSharedPreferences("kv_store", Context.MODE_PRIVATE).getString(name, null)
}
