// Stand-in for the host's IM service types (the host program is not part of this project).
package com.didi.sdk.business.api

interface IMServiceProvider {
    /** An order a chat belongs to. */
    interface ChatOrder {
        fun getStatus(): Int

        fun getType(): Int
    }
}
