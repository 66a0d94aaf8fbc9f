// Stand-in for the Apollo remote-config SDK's toggle (the SDK and its config server can't be had here).
package com.didichuxing.apollo.sdk

interface IToggle {
    fun isEnabled(): Boolean

    fun getExperiment(): IExperiment
}
