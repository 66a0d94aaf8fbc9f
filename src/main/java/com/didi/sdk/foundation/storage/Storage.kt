package com.didi.sdk.foundation.storage

interface Storage {
    /** Told on the UI thread whether a commit of the storage reached the disk. */
    fun interface CommitCallback {
        fun onCommit(success: Boolean)
    }
}
