package com.didi.sdk.foundation.storage

import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtils

internal class CommitAction(
    private val editor: SharedPreferences.Editor,
    private val callback: Storage.CommitCallback?
) : () -> Unit {

    override fun invoke() {
        // commit() writes synchronously on the calling thread; with a null callback the result is
        // dropped.
        val result = editor.commit()
        // The result is handed to the callback on the UI thread.
        callback?.apply {
            ThreadUtils.runOnUiThread { onCommit(result) }
        }
    }
}
