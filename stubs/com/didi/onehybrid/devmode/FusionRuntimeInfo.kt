// Stand-in for the hybrid engine's runtime record (dev-mode panel of onehybrid, not part of this
// project): which page resources were served from a cache or offline package and which were not.
package com.didi.onehybrid.devmode

class FusionRuntimeInfo {
    val cachedUrls: MutableSet<String> = LinkedHashSet()
    val uncachedUrls: MutableSet<String> = LinkedHashSet()

    fun recordCachedUrl(url: String) {
        cachedUrls += url
    }

    fun recordUncachedUrl(url: String) {
        uncachedUrls += url
    }
}
