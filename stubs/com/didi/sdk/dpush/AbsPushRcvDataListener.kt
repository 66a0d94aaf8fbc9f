// Stand-in for the push SDK's data listener (the push SDK is not rebuilt here): receives the
// payload of each pushed message of its message type.
package com.didi.sdk.dpush

abstract class AbsPushRcvDataListener(val msgType: Int) {
    abstract fun onReceive(data: ByteArray)
}
