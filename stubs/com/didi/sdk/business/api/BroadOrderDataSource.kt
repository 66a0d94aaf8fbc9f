// Stand-in for the host's broadcast-order data source (the host program is not part of this
// project): the listener type the serving facade hands out, and the provider of the broad-order service.
package com.didi.sdk.business.api

interface BroadOrderDataSource {
    interface Listener

    interface Provider
}
