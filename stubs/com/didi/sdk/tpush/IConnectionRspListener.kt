// Stand-in for the push SDK's connection listener (the push SDK is not rebuilt here): told each
// time the push channel connects or drops.
package com.didi.sdk.tpush

interface IConnectionRspListener {
    fun onConnectionChanged(connected: Boolean)
}
