// Stand-in for the Apollo remote-config SDK (the SDK and its config server can't be had here).
// No config is ever delivered here, so every toggle reads as it does before the first fetch:
// off, with an experiment that has no params.
package com.didichuxing.apollo.sdk

object Apollo {
    @JvmStatic
    fun getToggle(name: String?): IToggle = Unfetched

    private object Unfetched : IToggle, IExperiment {
        override fun isEnabled() = false

        override fun getExperiment(): IExperiment = this

        override fun <T> getParam(key: String?, defaultValue: T): T = defaultValue
    }
}
