// Stand-in for the host's app callback types (the host program is not part of this project).
package com.didi.sdk.business.api

interface AppCallback {
    /** A listener for the host's app events. */
    interface Listener
}
