// Stand-in for the host's dialog service types (the host program is not part of this project).
package com.didi.sdk.business.api

interface DialogServiceProvider {
    /** What a host dialog shows. */
    open class DialogInfo
}
